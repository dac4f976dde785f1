/*
 * Binds the sleep-timer dialog. The constructor resolves nine views from the inflated tree, clears
 * their binding tags, creates one click listener per button and marks everything dirty. The first
 * executeBindings then attaches those listeners, and each click lands in _internalCallbackOnClick,
 * which maps the button number to a call on the current Callbacks. Two dirty bits, guarded by the
 * object's lock, drive this: 0x1 is raised when the callback changes and 0x2 on full invalidation.
 * Only the full invalidation touches any view.
 */
package com.gartebex.radiomg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartebex.radiomg.R;

/**
 * Passed as this to each OnClickListener below, together with the number that
 * _internalCallbackOnClick switches on.
 */
public class DialogSleepTimerBindingImpl extends DialogSleepTimerBinding implements com.gartebex.radiomg.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 are the buttons, tagged binding_1 to binding_6 in document order; the views
        // found by id follow them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.current_timer_layout, 7);
        sViewsWithIds.put(R.id.current_timer_text, 8);
    }
    /**
     * The root layout, slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    // One listener per button; the source id tells _internalCallbackOnClick which was clicked.
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public DialogSleepTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: the root, six buttons and the two views found by id
        // fill slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogSleepTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields: callback is a plain variable, read when a button is clicked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Each tag is cleared once its view has been found, and setRootTag then links the root
        // view to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.gartebex.radiomg.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.gartebex.radiomg.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.gartebex.radiomg.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.gartebex.radiomg.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.gartebex.radiomg.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.gartebex.radiomg.generated.callback.OnClickListener(this, 6);
        // Schedules the first pass, which attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1 bit; executeBindings only
                // tests 0x2, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between a set or invalidate and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the callback variable belongs to this layout. Any other id, such as vm, returns
        // false so the caller knows it was not taken, and a value of the wrong type fails the cast
        // with ClassCastException.
        if (com.gartebex.radiomg.BR.callback == variableId) {
            setCallback((com.gartebex.radiomg.ui.SleepTimerDialogFragment.Callbacks) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.gartebex.radiomg.ui.SleepTimerDialogFragment.Callbacks Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Raising the bit under the lock makes hasPendingBindings report true until the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.gartebex.radiomg.BR.callback);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the constructor registers 0 observed fields, so no change is
        // ever handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits under the same lock the setters use means a change made
        // during this pass raises a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are set once, on the full invalidation; a new callback needs no rebind
        // because each click reads mCallback afresh.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gartebex.radiomg.ui.SleepTimerDialogFragment.Callbacks callback = mCallback;
        // A click before the callback is set does nothing.
        if (callback == null) {
            return;
        }
        // Button 1 calls abort. Buttons 2 to 6 set delays of 30 seconds, then 15, 30, 60 and 120
        // minutes, so the fourth button calls sleepInMinutes(30). Any other id does nothing.
        switch(sourceId) {
            case 1: {
                callback.abort();
                break;
            }
            case 2: {
                callback.sleepInSeconds(30);
                break;
            }
            case 3: {
                callback.sleepInMinutes(15);
                break;
            }
            case 4: {
                callback.sleepInMinutes(30);
                break;
            }
            case 5: {
                callback.sleepInMinutes(60);
                break;
            }
            case 6: {
                callback.sleepInMinutes(120);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
