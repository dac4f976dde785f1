/*
 * Declares no members of its own; it only narrows FunctionBase to a distinct type.
 */
package unnamed;

public interface MarkerSource extends FunctionBase {
}
