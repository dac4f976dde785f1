/*
 * Holds one shared flow state whose initial value is false.
 */
package unnamed;

public abstract class SharedFlags {
    public static final FlowState falseState = StateFlows.stateOf(Boolean.FALSE);
}
