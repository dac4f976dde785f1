/*
 * Holds one shared Canvas and unwraps a CanvasWrapper, which must be a NativeCanvasWrapper, to its
 * Canvas.
 */
package unnamed;

import android.graphics.Canvas;

public abstract class CanvasUtil {
    public static final Canvas sharedCanvas = new Canvas();

    public static final Canvas getCanvas(CanvasWrapper canvasHolder) {
        canvasHolder.getClass();
        return ((NativeCanvasWrapper) canvasHolder).nativeCanvas;
    }
}
