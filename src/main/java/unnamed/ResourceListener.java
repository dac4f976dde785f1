/*
 * Marker interface: a FunctionBase subtype with no members of its own.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface ResourceListener extends FunctionBase {
}
