/*
 * Declares a FunctionBase callable that takes three untyped arguments and returns an untyped
 * result.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface ThreeArgFunction extends FunctionBase {
    Object invoke(Object t1, Object t2, Object t3);
}
