/*
 * Helpers that attach lifecycle reporting to an Activity. One registers a callback on its
 * LifecycleRegistry; the other installs a headless reporting fragment and, from API 29, platform
 * activity lifecycle callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class LifecycleDispatcherSetup {
    public static void addCallback(final Activity activity, final LifecycleCallback lifecycleCallback) {
        // Activities that do not implement LifecycleProvider are left unchanged.
        if (activity instanceof LifecycleProvider) {
            final LifecycleRegistry lifecycleRegistry = ((LifecycleProvider)activity).getLifecycle();
            // This test also skips a null registry, because instanceof is false for null.
            if (lifecycleRegistry instanceof LifecycleRegistry) {
                lifecycleRegistry.register(lifecycleCallback);
            }
        }
    }

    public static void installLifecycleDispatcher(final Activity activity) {
        // API 29 and above also get platform activity callbacks; the fragment below is added on
        // every API level.
        if (Build.VERSION.SDK_INT >= 29) {
            activity.registerActivityLifecycleCallbacks(new LifecycleDispatcher.Callbacks());
        }
        final FragmentManager fragmentManager = activity.getFragmentManager();
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction().add(new LifecycleDispatcher(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // Runs the add immediately, so a repeated call finds the tag and adds no second
            // fragment.
            fragmentManager.executePendingTransactions();
        }
    }
}
