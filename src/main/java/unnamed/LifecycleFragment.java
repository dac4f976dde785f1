/*
 * Forwards an Android Fragment's lifecycle events to FragmentCallback objects kept in a map, keyed
 * by String, inside registry.value. Each event calls the superclass first and then visits every
 * callback in the map. Saved state round-trips per key: onSaveInstanceState writes each callback's
 * own Bundle under its key, and onCreate hands each callback the Bundle stored under that same
 * key, or null when there is no saved state. onStart marks each callback started before calling
 * onActive, which onResume also calls.
 */
package unnamed;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleFragment extends Fragment {
    /**
     * Its value field is treated as a Map from String keys to FragmentCallback, and every
     * lifecycle method iterates that map.
     */
    public final Matrix2 registry = new Matrix2(29, (byte) 0);

    static {
        new WeakHashMap<>();
    }

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A callback with nothing saved under its key gets null from getBundle.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.registry.value).entrySet()) {
            ((FragmentCallback) entry.getValue()).onCreate(
                    savedInstanceState != null ? savedInstanceState.getBundle((String) entry.getKey()) : null);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.registry.getClass();
        for (FragmentCallback callback : (Collection<FragmentCallback>) ((Map) this.registry.value).values()) {
            // started is set before onActive, so the flag is already true during that call.
            callback.started = true;
            callback.onActive();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.registry.getClass();
        for (FragmentCallback callback : (Collection<FragmentCallback>) ((Map) this.registry.value).values()) {
            callback.onStop();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.registry.getClass();
        for (FragmentCallback callback : (Collection<FragmentCallback>) ((Map) this.registry.value).values()) {
            callback.onActive();
        }
    }

    @Override
    public final void onSaveInstanceState(android.os.Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no outState there is nowhere to write, so no callback saves anything.
        if (outState == null) {
            this.registry.getClass();
        } else {
            // Each callback saves into its own sub-bundle, stored under its key for onCreate.
            Iterator iterator = ((Map) this.registry.value).entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                Bundle bundle = new Bundle();
                ((FragmentCallback) entry.getValue()).onSaveInstanceState(bundle);
                outState.putBundle((String) entry.getKey(), bundle);
            }
        }
    }

    @Override
    public final void onActivityResult(int i, int i1, Intent intent) {
        super.onActivityResult(i, i1, intent);
        Iterator iterator = ((Map) this.registry.value).values().iterator();
        // Every callback receives the result, with no filtering by request code.
        while (iterator.hasNext()) {
            ((FragmentCallback) iterator.next()).onActivityResult(i, i1, intent);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.registry.getClass();
        for (FragmentCallback callback : (Collection<FragmentCallback>) ((Map) this.registry.value).values()) {
            callback.getClass();
        }
    }

    @Override
    public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        super.dump(str, fileDescriptor, printWriter, strArr);
        for (FragmentCallback callback : (Collection<FragmentCallback>) ((Map) this.registry.value).values()) {
            callback.getClass();
        }
    }
}
