/*
 * Declares no members of its own; it only narrows FunctionBase to a distinct type.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface MarkerSource extends FunctionBase {
}
