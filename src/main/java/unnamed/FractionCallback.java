/*
 * Callback that receives a float fraction through setFraction.
 */
package unnamed;

public interface FractionCallback {

    void setFraction(float fraction);
}
