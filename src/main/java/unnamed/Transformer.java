/*
 * Single-method function type that maps one object to another through invoke.
 */
package unnamed;

public interface Transformer extends FunctionBase {
   Object invoke(Object value);
}
