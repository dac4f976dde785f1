/*
 * A pair of callbacks, one for when scrolling reaches a limit and one for ongoing scroll progress.
 */
package unnamed;

public interface ScrollListener {
    public void onScrollLimit(int absoluteTopLimit, int absoluteBottomLimit, int topLimitOffset, boolean atLimit);

    public void onScrollProgress(int position, int absoluteBottomLimit, int topLimitOffset, int delta);
}
