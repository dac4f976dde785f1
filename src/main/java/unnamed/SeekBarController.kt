/*
 * Handles a paged slider's fling by passing it to a TargetedFlingHandler. If the fling ends with
 * an offset fraction that is nonzero but below 0.001, any scroll still running is stopped and the
 * slider snaps back onto its current index. The delegate's return value is passed through
 * unchanged.
 */
package unnamed

import kotlin.math.absoluteValue
import kotlinx.coroutines.launch

private class SeekbarController(private val slider: TargetedFlingHandler, private val sliderState: PagedScrollState) : FlingHandler {
    override suspend fun fling(duration: ScrollingScope, position: Float): Float {
        val result = slider.flingToTarget(duration, position, FlingProgressCallback(this, duration))
        // Snap onto the current index when only a negligible offset is left.
        if (
            sliderState.offsetFraction() != 0.0f &&
            sliderState.offsetFraction().absoluteValue < 0.001
        ) {
            // The index is read before the scroll is stopped, so the snap targets the page the
            // fling settled on.
            val cachedAutoplayVolume = sliderState.currentIndex()
            if (sliderState.scrollableState.isScrolling()) {
                // stopScroll is launched in the layout's scope rather than awaited, so the snap
                // below does not wait for it.
                sliderState.layoutState.value.coroutineScope.launch {
                    sliderState.stopScroll()
                }
            }
            sliderState.scrollToIndex(cachedAutoplayVolume, 0.0f, false)
        } else {
            val l = sliderState.offsetFraction()
            l
        }
        return result
    }
}
