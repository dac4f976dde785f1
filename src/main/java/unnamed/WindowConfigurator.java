/*
 * Null-checks the window through getClass, then hands its attributes to LayoutParamsHelper.apply.
 */
package unnamed;

import android.view.Window;

public class WindowConfigurator extends BaseWindowConfigurator {
    @Override
    public void configureWindowAttributes(Window window) {
        window.getClass();
        LayoutParamsHelper.apply(window.getAttributes());
    }
}
