/*
 * Single-method function type that maps one object to another through invoke.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface Transformer extends FunctionBase {
   Object invoke(Object value);
}
