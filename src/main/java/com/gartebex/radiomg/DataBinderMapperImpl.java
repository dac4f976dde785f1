/*
 * Resolves the app's two data-binding layouts to their binding classes. getDataBinder turns a
 * layout resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag against the expected tag for that layout and builds the matching Impl. getLayoutId
 * goes the other way, from tag string to resource id, and convertBrIdToString maps variable ids
 * back to the names in BR. collectDependencies adds the base-adapters mapper so its layouts
 * resolve as well. All lookup tables are static and filled once in static initializers.
 */
package com.gartebex.radiomg;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.gartebex.radiomg.databinding.ActivityMainBindingImpl;
import com.gartebex.radiomg.databinding.DialogSleepTimerBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's data-binding layouts to their binding classes, by layout id and root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYMAIN = 1;

    private static final int LAYOUT_DIALOGSLEEPTIMER = 2;

    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as a layout that is not handled here.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartebex.radiomg.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartebex.radiomg.R.layout.dialog_sleep_timer, LAYOUT_DIALOGSLEEPTIMER);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A layout id not in the table yields 0, so the method falls through to null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYMAIN: {
                    // The root tag must equal this exact string; a view inflated from another
                    // layout fails the check and throws rather than being bound with the wrong
                    // views.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSLEEPTIMER: {
                    if ("layout/dialog_sleep_timer_0".equals(tag)) {
                        return new DialogSleepTimerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_sleep_timer is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Neither layout has a <merge> root, so no binding spans several views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag gives 0, the same value a null tag returns.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id other than 0, 1 or 2.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        /**
         * Keys match the constants in BR, so a variable added there also needs an entry here.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "callback");
            sKeys.put(2, "vm");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/activity_main_0", com.gartebex.radiomg.R.layout.activity_main);
            sKeys.put("layout/dialog_sleep_timer_0", com.gartebex.radiomg.R.layout.dialog_sleep_timer);
        }
    }
}
