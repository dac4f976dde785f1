/*
 * Something drawn onto a Canvas, reporting its size, duration and visibility.
 */
package unnamed;

import android.graphics.Canvas;

public interface CanvasPainter {

    int getWidth();

    int getHeight();

    long getDuration();

    boolean isVisible();

    void draw(Canvas screenCanvas);
}
