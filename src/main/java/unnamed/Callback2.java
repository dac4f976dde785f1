/*
 * Single-method callback that receives one CallbackValue each time accept is called.
 */
package unnamed;

public interface Callback2 {
    void accept(CallbackValue value);
}
