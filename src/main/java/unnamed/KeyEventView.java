/*
 * Holds two optional key handlers: h uses the preview handler and z uses the main one. Each wraps
 * the KeyEvent in xh2, calls its handler, and returns the handler's Boolean, or false when no
 * handler is set.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventView extends tf3 implements ai2 {
    public fq1 keyHandler;
    public fq1 keyPreviewHandler;

    @Override
    public final boolean h(KeyEvent event) {
        fq1 handler = keyPreviewHandler;
        if (handler != null) {
            return (Boolean) handler.b(new xh2(event));
        }
        return false;
    }

    @Override
    public final boolean z(KeyEvent event) {
        fq1 handler = keyHandler;
        if (handler != null) {
            return (Boolean) handler.b(new xh2(event));
        }
        return false;
    }
}
