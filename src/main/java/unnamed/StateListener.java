/*
 * Callback extending BaseCallback that receives a StateInfo each time onState runs.
 */
package unnamed;

public interface StateListener extends BaseCallback {
    void onState(StateInfo state);
}
