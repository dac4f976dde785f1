/*
 * Declares the sleep-timer dialog's binding. It holds the two views found by id as final fields
 * set once in the constructor, plus the bindable Callbacks that receive the button clicks.
 * setCallback is abstract, and getCallback returns whatever was last stored, or null before any.
 */
package com.gartebex.radiomg.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.gartebex.radiomg.ui.SleepTimerDialogFragment;

/**
 * Binding of layout/dialog_sleep_timer.
 */
public abstract class DialogSleepTimerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout currentTimerLayout;

    @NonNull
    public final TextView currentTimerText;

    /**
     * Starts null; the implementing class reads it on every click.
     */
    @Bindable
    protected SleepTimerDialogFragment.Callbacks mCallback;

    protected DialogSleepTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout currentTimerLayout, TextView currentTimerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentTimerLayout = currentTimerLayout;
        this.currentTimerText = currentTimerText;
    }

    public abstract void setCallback(@Nullable SleepTimerDialogFragment.Callbacks callback);

    @Nullable
    public SleepTimerDialogFragment.Callbacks getCallback() {
        return mCallback;
    }
}
