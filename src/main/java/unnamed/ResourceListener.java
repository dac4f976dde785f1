/*
 * Marker interface: a FunctionBase subtype with no members of its own.
 */
package unnamed;

public interface ResourceListener extends FunctionBase {
}
