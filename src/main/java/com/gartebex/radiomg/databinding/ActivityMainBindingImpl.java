/*
 * Keeps the views of the main screen in step with a StationsViewModel held in mVm. The public
 * constructor locates 21 views, and later calls to setVm, invalidateAll and onFieldChange only set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits,
 * re-reads only the LiveData sources whose bits are set, re-registers an observer on each one it
 * reads, derives combined booleans, and writes only to the views whose inputs changed. mDirtyFlags
 * is shared between those callers and executeBindings, and every access to it happens while
 * holding this object's monitor. A chain of branch bits (16 to 25) lets executeBindings skip
 * reading sources whose values cannot affect the result.
 */
package com.gartebex.radiomg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartebex.radiomg.R;

/**
 * Exposes its views through the fields inherited from ActivityMainBinding and adds four private
 * fields for views that this class sets directly.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 13 to 20 of the bindings array for views that have an id but no bound
     * expression; mapBindings fills the remaining slots 0 to 12 from the views' binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 13);
        // Slots 14 and 15 take their ids from the somafm module's R class, so those two views are
        // found only if the inflated layout uses that module's ids.
        sViewsWithIds.put(com.gartebex.radiomg.somafm.R.id.filter_favorites_button, 14);
        sViewsWithIds.put(com.gartebex.radiomg.somafm.R.id.sort_tabs, 15);
        sViewsWithIds.put(R.id.tab_populatity, 16);
        sViewsWithIds.put(R.id.tab_title, 17);
        sViewsWithIds.put(R.id.tab_genre, 18);
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.bottom_button_bar, 20);
    }
    /**
     * Slot 0, the root view, which is cast and kept here because the base class constructor
     * receives no field for it.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    /**
     * Slot 11; streamQualitySrc receives this button together with the current stream's quality.
     */
    @NonNull
    private final android.widget.ImageButton qualityIcon;
    /**
     * Slot 8; its visibility follows isSleepTimerOn, and autoStart receives it only on a full
     * invalidation.
     */
    @NonNull
    private final android.widget.ImageButton sleepTimerCancelButton;
    /**
     * Slot 9; its visibility follows isSleepTimerOff, the complement of the cancel button's flag.
     */
    @NonNull
    private final android.widget.ImageButton sleepTimerSetButton;

    /**
     * Asks mapBindings for 21 slots, one more than the highest index (20) used anywhere in this
     * class, so every cast below reads a filled or null slot and never goes past the array.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 14 to super as the number of observable local fields, matching localFieldIds 0 to 13
     * handled in onFieldChange. The casts must follow the base constructor's parameter order,
     * because a slot passed in the wrong position throws ClassCastException.
     */
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextSwitcher) bindings[6]
            , (android.widget.LinearLayout) bindings[20]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatToggleButton) bindings[14]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.tabs.TabItem) bindings[18]
            , (com.google.android.material.tabs.TabItem) bindings[16]
            , (com.google.android.material.tabs.TabItem) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            , (android.widget.TextSwitcher) bindings[5]
            , (com.gartebex.radiomg.ui.visualizer.VisualizerView) bindings[7]
            );
        // Clears the binding tags that mapBindings used to find each view, so these views do not
        // keep stale tag values.
        this.albumArt.setTag(null);
        this.artistName.setTag(null);
        this.mask.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.qualityIcon = (android.widget.ImageButton) bindings[11];
        this.qualityIcon.setTag(null);
        this.sleepTimerCancelButton = (android.widget.ImageButton) bindings[8];
        this.sleepTimerCancelButton.setTag(null);
        this.sleepTimerSetButton = (android.widget.ImageButton) bindings[9];
        this.sleepTimerSetButton.setTag(null);
        this.playStop.setTag(null);
        this.playerFrame.setTag(null);
        this.playerSheetToolbar.setTag(null);
        this.stationRv.setTag(null);
        this.trackName.setTag(null);
        this.visualizerView.setTag(null);
        // Attaches this binding to the root view before the first rebind is requested.
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings writes every view, including
        // the one-time autoStart call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns the mask instead of OR-ing into it: bit 0x8000 is part of every group mask
        // tested in executeBindings, so any other pending bits would be redundant.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work only through this binding's own mask, since no included or child
     * bindings exist (sIncludes is null).
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.vm; any other id leaves the binding unchanged and returns false. A value of
     * the wrong type for vm throws ClassCastException in the cast below.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.gartebex.radiomg.BR.vm == variableId) {
            setVm((com.gartebex.radiomg.ui.StationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigns mVm before setting bit 0x4000, so the rebind that follows reads the new model.
     * Because 0x4000 is in every group mask, every source is re-read from the new model and its
     * observer is moved to the new LiveData.
     */
    @Override
    public void setVm(@Nullable com.gartebex.radiomg.ui.StationsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Ors the bit in rather than replacing the mask, so changes already pending from
            // observers are kept.
            mDirtyFlags |= 0x4000L;
        }
        // Notifies observers of this binding itself that vm changed, then schedules the rebind.
        notifyPropertyChanged(com.gartebex.radiomg.BR.vm);
        super.requestRebind();
    }

    /**
     * localFieldId is the index that executeBindings passed to updateLiveDataRegistration for that
     * LiveData, so each case must use the same number as its registration call; for example, index
     * 3 is the sleep timer source. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCurrentTrack((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIsPlaying((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmCurrentArtist((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmSleepTimerTimeoutEpochMillis((com.gartebex.radiomg.util.SharedPreferenceLiveData<java.lang.Long>) object, fieldId);
            case 4 :
                return onChangeVmIsBuffering((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmCurrentStream((androidx.lifecycle.LiveData<com.gartebex.radiomg.db.Stream>) object, fieldId);
            case 6 :
                return onChangeVmIsCasting((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmMaskAlpha((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 8 :
                return onChangeVmIsSheetCollapsed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmIsVisualizationEnabled((com.gartebex.radiomg.util.SharedPreferenceLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeVmIsSheetPartiallyExpanded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeVmIsLifecycleStarted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeVmCurrentStation((androidx.lifecycle.LiveData<com.gartebex.radiomg.db.Station>) object, fieldId);
            case 13 :
                return onChangeVmRvBottomPadding((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCurrentTrack(androidx.lifecycle.LiveData<java.lang.String> VmCurrentTrack, int fieldId) {
        // Only fieldId BR._all marks the track dirty and returns true. Any other id returns false and
        // requests no rebind.
        if (fieldId == com.gartebex.radiomg.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 belongs to two group masks: 0xc012 (play/stop icon, together with buffering) and
     * 0xcb42 (the visualizer chain). A change in isPlaying therefore re-evaluates both.
     */
    private boolean onChangeVmIsPlaying(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsPlaying, int fieldId) {
        if (fieldId == com.gartebex.radiomg.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentArtist(androidx.lifecycle.LiveData<java.lang.String> VmCurrentArtist, int fieldId) {
        if (fieldId == com.gartebex.radiomg.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives only the two sleep timer buttons through the 0xc008 group.
     */
    private boolean onChangeVmSleepTimerTimeoutEpochMillis(com.gartebex.radiomg.util.SharedPreferenceLiveData<java.lang.Long> VmSleepTimerTimeoutEpochMillis, int fieldId) {
        if (fieldId == com.gartebex.radiomg.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is in group 0xc012, which re-reads buffering and recomputes isBusy for the
     * play/stop button.
     */
    private boolean onChangeVmIsBuffering(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsBuffering, int fieldId) {
        if (fieldId == com.gartebex.radiomg.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 re-reads the stream and its quality for the quality icon.
     */
    private boolean onChangeVmCurrentStream(androidx.lifecycle.LiveData<com.gartebex.radiomg.db.Stream> VmCurrentStream, int fieldId) {
        if (fieldId == com.gartebex.radiomg.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is tested only inside group 0xcb42. isCasting itself is read only when
     * isVisualizationShown is true (branch bit 0x200000).
     */
    private boolean onChangeVmIsCasting(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsCasting, int fieldId) {
        if (fieldId == com.gartebex.radiomg.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the mask view's alpha through group 0xc080.
     */
    private boolean onChangeVmMaskAlpha(androidx.lifecycle.MutableLiveData<java.lang.Float> VmMaskAlpha, int fieldId) {
        if (fieldId == com.gartebex.radiomg.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 restarts the visualizer chain, because isSheetExpanded is its first link.
     */
    private boolean onChangeVmIsSheetCollapsed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsSheetCollapsed, int fieldId) {
        if (fieldId == com.gartebex.radiomg.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is in 0xcb42, but the value is read only when branch bit 0x80000
     * (isPlayingExpandedStarted true) is set.
     */
    private boolean onChangeVmIsVisualizationEnabled(com.gartebex.radiomg.util.SharedPreferenceLiveData<java.lang.Boolean> VmIsVisualizationEnabled, int fieldId) {
        if (fieldId == com.gartebex.radiomg.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives only the mask view's visibility through group 0xc400.
     */
    private boolean onChangeVmIsSheetPartiallyExpanded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsSheetPartiallyExpanded, int fieldId) {
        if (fieldId == com.gartebex.radiomg.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is in 0xcb42, but the value is read only when branch bit 0x2000000
     * (isPlayingExpanded true) is set.
     */
    private boolean onChangeVmIsLifecycleStarted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsLifecycleStarted, int fieldId) {
        if (fieldId == com.gartebex.radiomg.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 re-reads the station and updates album art, player frame and player sheet toolbar
     * through group 0xd000.
     */
    private boolean onChangeVmCurrentStation(androidx.lifecycle.LiveData<com.gartebex.radiomg.db.Station> VmCurrentStation, int fieldId) {
        if (fieldId == com.gartebex.radiomg.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 re-reads the list's bottom padding through group 0xe000.
     */
    private boolean onChangeVmRvBottomPadding(androidx.lifecycle.LiveData<java.lang.Integer> VmRvBottomPadding, int fieldId) {
        if (fieldId == com.gartebex.radiomg.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock. A change that arrives while views are being
        // written sets fresh bits and triggers another pass instead of being lost or re-applied.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartebex.radiomg.ui.StationsViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.String> vmCurrentTrack = null;
        java.lang.String vmCurrentTrackGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmCurrentArtist = null;
        java.lang.String vmCurrentArtistGetValue = null;
        com.gartebex.radiomg.util.SharedPreferenceLiveData<java.lang.Long> vmSleepTimerTimeoutEpochMillis = null;
        long vmSleepTimerTimeoutEpochMillisValue = 0;
        boolean isSleepTimerOff = false;
        boolean isSleepTimerOn = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsBuffering = null;
        boolean vmIsBufferingValue = false;
        androidx.lifecycle.LiveData<com.gartebex.radiomg.db.Stream> vmCurrentStream = null;
        com.gartebex.radiomg.db.Stream vmCurrentStreamGetValue = null;
        int vmCurrentStreamQuality = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Float> vmMaskAlpha = null;
        float vmMaskAlphaValue = 0f;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsSheetCollapsed = null;
        boolean isSheetExpanded = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsSheetPartiallyExpanded = null;
        boolean vmIsSheetPartiallyExpandedValue = false;
        androidx.lifecycle.LiveData<com.gartebex.radiomg.db.Station> vmCurrentStation = null;
        com.gartebex.radiomg.db.Station vmCurrentStationGetValue = null;
        int vmCurrentStationColorText2 = 0;
        java.lang.String vmCurrentStationSubtitle = null;
        java.lang.String vmCurrentStationAlbumArtUri = null;
        int vmCurrentStationColorPrimary = 0;
        java.lang.String vmCurrentStationTitle = null;
        int vmCurrentStationColorText1 = 0;
        boolean vmCurrentStationNotNull = false;
        androidx.lifecycle.LiveData<java.lang.Integer> vmRvBottomPadding = null;
        int vmRvBottomPaddingValue = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsPlaying = null;
        boolean vmIsPlayingValue = false;
        boolean isPlayingExpanded = false;
        boolean isBusy = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsLifecycleStarted = null;
        boolean vmIsLifecycleStartedValue = false;
        boolean isPlayingExpandedStarted = false;
        com.gartebex.radiomg.util.SharedPreferenceLiveData<java.lang.Boolean> vmIsVisualizationEnabled = null;
        boolean vmIsVisualizationEnabledValue = false;
        boolean isVisualizationShown = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsCasting = null;
        boolean vmIsCastingNot = false;
        boolean visualizerViewEnabled = false;

        // 0xffff covers bits 0 to 15: every source, the vm bit and the invalidate-all bit. Bits 16
        // and above are only ever set in the local copy during this call.
        if ((dirtyFlags & 0xffffL) != 0) {
            if ((dirtyFlags & 0xc001L) != 0) {

                    // read vm != null ? vm.currentTrack : null
                    vmCurrentTrack = ((vm != null) ? vm.getCurrentTrack() : null);
                    // Moves observer slot 0 to the LiveData just read, so its later emissions
                    // reach onFieldChange with id 0. With a null vm, null is passed and the
                    // displayed text becomes null.
                    updateLiveDataRegistration(0, vmCurrentTrack);
                    // read vm.currentTrack.getValue()
                    vmCurrentTrackGetValue = ((vmCurrentTrack != null) ? vmCurrentTrack.getValue() : null);
            }
            if ((dirtyFlags & 0xc004L) != 0) {

                    // read vm != null ? vm.currentArtist : null
                    vmCurrentArtist = ((vm != null) ? vm.getCurrentArtist() : null);
                    updateLiveDataRegistration(2, vmCurrentArtist);
                    // read vm.currentArtist.getValue()
                    vmCurrentArtistGetValue = ((vmCurrentArtist != null) ? vmCurrentArtist.getValue() : null);
            }
            // safeUnbox turns a null vm or null value into 0L, and 0 means the timer is off.
            // Example: a value of 0 gives off=true and on=false; any nonzero deadline gives the
            // reverse. The two flags are therefore always complements.
            if ((dirtyFlags & 0xc008L) != 0) {

                    // read vm != null ? vm.sleepTimerTimeoutEpochMillis : null
                    vmSleepTimerTimeoutEpochMillis = ((vm != null) ? vm.getSleepTimerTimeoutEpochMillis() : null);
                    updateLiveDataRegistration(3, vmSleepTimerTimeoutEpochMillis);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.sleepTimerTimeoutEpochMillis.getValue())
                    vmSleepTimerTimeoutEpochMillisValue = androidx.databinding.ViewDataBinding.safeUnbox((vmSleepTimerTimeoutEpochMillis != null) ? vmSleepTimerTimeoutEpochMillis.getValue() : null);

                    isSleepTimerOff = vmSleepTimerTimeoutEpochMillisValue == 0L;
                    isSleepTimerOn = vmSleepTimerTimeoutEpochMillisValue != 0L;
            }
            // Group 0xc012 includes the isPlaying bit 0x2, because isBusy depends on both values.
            if ((dirtyFlags & 0xc012L) != 0) {

                    // read vm != null ? vm.isBuffering : null
                    vmIsBuffering = ((vm != null) ? vm.isBuffering() : null);
                    updateLiveDataRegistration(4, vmIsBuffering);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isBuffering.getValue())
                    vmIsBufferingValue = androidx.databinding.ViewDataBinding.safeUnbox((vmIsBuffering != null) ? vmIsBuffering.getValue() : null);
                    // Records which branch buffering took. Bit 0x400000 (not buffering) is one of
                    // the two triggers for reading isPlaying at the 0x420000 test below; when
                    // buffering is true, isBusy is true without needing isPlaying.
                    if((dirtyFlags & 0xc012L) != 0) {
                        if(vmIsBufferingValue) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
            }
            // A null stream yields quality 0, and that 0 is still passed to streamQualitySrc.
            if ((dirtyFlags & 0xc020L) != 0) {

                    // read vm != null ? vm.currentStream : null
                    vmCurrentStream = ((vm != null) ? vm.getCurrentStream() : null);
                    updateLiveDataRegistration(5, vmCurrentStream);
                    // read vm.currentStream.getValue()
                    vmCurrentStreamGetValue = ((vmCurrentStream != null) ? vmCurrentStream.getValue() : null);
                    // read vm.currentStream.getValue().getQuality()
                    vmCurrentStreamQuality = ((vmCurrentStreamGetValue != null) ? vmCurrentStreamGetValue.getQuality() : 0);
            }
            // A null vm or value unboxes to 0f.
            if ((dirtyFlags & 0xc080L) != 0) {

                    // read vm != null ? vm.maskAlpha : null
                    vmMaskAlpha = ((vm != null) ? vm.getMaskAlpha() : null);
                    updateLiveDataRegistration(7, vmMaskAlpha);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.maskAlpha.getValue())
                    vmMaskAlphaValue = androidx.databinding.ViewDataBinding.safeUnbox((vmMaskAlpha != null) ? vmMaskAlpha.getValue() : null);
            }
            // 0xcb42 groups vm, invalidate-all, lifecycleStarted, visualizationEnabled,
            // sheetCollapsed, casting and isPlaying. A change in any of them recomputes the whole
            // chain that ends at visualizerViewEnabled.
            if ((dirtyFlags & 0xcb42L) != 0) {

                    // read vm != null ? vm.isSheetCollapsed : null
                    vmIsSheetCollapsed = ((vm != null) ? vm.isSheetCollapsed() : null);
                    updateLiveDataRegistration(8, vmIsSheetCollapsed);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.isSheetCollapsed.getValue())
                    isSheetExpanded = !androidx.databinding.ViewDataBinding.safeUnbox((vmIsSheetCollapsed != null) ? vmIsSheetCollapsed.getValue() : null);
                    if((dirtyFlags & 0xcb42L) != 0) {
                        if(isSheetExpanded) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
            }
            // safeUnbox turns a null vm or value into false before it reaches setGoneUnless for
            // the mask.
            if ((dirtyFlags & 0xc400L) != 0) {

                    // read vm != null ? vm.isSheetPartiallyExpanded : null
                    vmIsSheetPartiallyExpanded = ((vm != null) ? vm.isSheetPartiallyExpanded() : null);
                    updateLiveDataRegistration(10, vmIsSheetPartiallyExpanded);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isSheetPartiallyExpanded.getValue())
                    vmIsSheetPartiallyExpandedValue = androidx.databinding.ViewDataBinding.safeUnbox((vmIsSheetPartiallyExpanded != null) ? vmIsSheetPartiallyExpanded.getValue() : null);
            }
            // Group 0xd000 fires on vm, invalidate-all or station changes.
            if ((dirtyFlags & 0xd000L) != 0) {

                    // read vm != null ? vm.currentStation : null
                    vmCurrentStation = ((vm != null) ? vm.getCurrentStation() : null);
                    updateLiveDataRegistration(12, vmCurrentStation);
                    // read vm.currentStation.getValue()
                    vmCurrentStationGetValue = ((vmCurrentStation != null) ? vmCurrentStation.getValue() : null);

                    // When there is no station, the colors stay 0 and the texts and URI stay null,
                    // and those defaults are still written to the toolbar and album art below.
                    if (vmCurrentStationGetValue != null) {
                        vmCurrentStationColorText2 = vmCurrentStationGetValue.getColorText2();
                        vmCurrentStationSubtitle = vmCurrentStationGetValue.getSubtitle();
                        vmCurrentStationAlbumArtUri = vmCurrentStationGetValue.getAlbumArtUri();
                        vmCurrentStationColorPrimary = vmCurrentStationGetValue.getColorPrimary();
                        vmCurrentStationTitle = vmCurrentStationGetValue.getTitle();
                        vmCurrentStationColorText1 = vmCurrentStationGetValue.getColorText1();
                    }

                    // read vm.currentStation.getValue() != null
                    vmCurrentStationNotNull = vmCurrentStationGetValue != null;
            }
            // A null vm or value unboxes to 0 before the bottom padding is applied.
            if ((dirtyFlags & 0xe000L) != 0) {

                    // read vm != null ? vm.rvBottomPadding : null
                    vmRvBottomPadding = ((vm != null) ? vm.getRvBottomPadding() : null);
                    updateLiveDataRegistration(13, vmRvBottomPadding);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.rvBottomPadding.getValue())
                    vmRvBottomPaddingValue = androidx.databinding.ViewDataBinding.safeUnbox((vmRvBottomPadding != null) ? vmRvBottomPadding.getValue() : null);
            }
        }
        // Reads isPlaying only when it matters: either buffering is false (0x400000, where isBusy
        // needs it) or the sheet is expanded (0x20000, where the visualizer chain needs it).
        // Otherwise it stays false and nothing uses it.
        if ((dirtyFlags & 0x420000L) != 0) {

                // read vm != null ? vm.isPlaying : null
                vmIsPlaying = ((vm != null) ? vm.isPlaying() : null);
                updateLiveDataRegistration(1, vmIsPlaying);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isPlaying.getValue())
                vmIsPlayingValue = androidx.databinding.ViewDataBinding.safeUnbox((vmIsPlaying != null) ? vmIsPlaying.getValue() : null);
        }
        // isPlayingExpanded is true only when the sheet is expanded and playback is on. Its true
        // bit 0x2000000 gates the lifecycle read.
        if ((dirtyFlags & 0xcb42L) != 0) {

                // read isSheetExpanded ? vm.isPlaying : false
                isPlayingExpanded = ((isSheetExpanded) ? (vmIsPlayingValue) : (false));
                if((dirtyFlags & 0xcb42L) != 0) {
                    if(isPlayingExpanded) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
        }
        // isBusy = buffering OR playing. Example: buffering=false and playing=true give true;
        // buffering=true gives true without looking at isPlaying.
        if ((dirtyFlags & 0xc012L) != 0) {

                // read vm.isBuffering ? true : vm.isPlaying
                isBusy = ((vmIsBufferingValue) ? (true) : (vmIsPlayingValue));
        }
        // The lifecycle value is read and observed only when isPlayingExpanded is true; otherwise
        // it stays false.
        if ((dirtyFlags & 0x2000000L) != 0) {

                // read vm != null ? vm.isLifecycleStarted : null
                vmIsLifecycleStarted = ((vm != null) ? vm.isLifecycleStarted() : null);
                updateLiveDataRegistration(11, vmIsLifecycleStarted);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isLifecycleStarted.getValue())
                vmIsLifecycleStartedValue = androidx.databinding.ViewDataBinding.safeUnbox((vmIsLifecycleStarted != null) ? vmIsLifecycleStarted.getValue() : null);
        }
        // The second link of the chain adds the lifecycle condition. Its true bit 0x80000 gates
        // the visualization-enabled read.
        if ((dirtyFlags & 0xcb42L) != 0) {

                // read isPlayingExpanded ? vm.isLifecycleStarted : false
                isPlayingExpandedStarted = ((isPlayingExpanded) ? (vmIsLifecycleStartedValue) : (false));
                if((dirtyFlags & 0xcb42L) != 0) {
                    if(isPlayingExpandedStarted) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
        }
        // A null vm or value unboxes to false.
        if ((dirtyFlags & 0x80000L) != 0) {

                // read vm != null ? vm.isVisualizationEnabled : null
                vmIsVisualizationEnabled = ((vm != null) ? vm.isVisualizationEnabled() : null);
                updateLiveDataRegistration(9, vmIsVisualizationEnabled);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isVisualizationEnabled.getValue())
                vmIsVisualizationEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox((vmIsVisualizationEnabled != null) ? vmIsVisualizationEnabled.getValue() : null);
        }
        // The third link adds the visualization setting. Its true bit 0x200000 gates the casting
        // read.
        if ((dirtyFlags & 0xcb42L) != 0) {

                // read isPlayingExpandedStarted ? vm.isVisualizationEnabled : false
                isVisualizationShown = ((isPlayingExpandedStarted) ? (vmIsVisualizationEnabledValue) : (false));
                if((dirtyFlags & 0xcb42L) != 0) {
                    if(isVisualizationShown) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
        }
        // The ! applies after unboxing, so a null vm or value counts as not casting and yields
        // true here.
        if ((dirtyFlags & 0x200000L) != 0) {

                // read vm != null ? vm.isCasting : null
                vmIsCasting = ((vm != null) ? vm.isCasting() : null);
                updateLiveDataRegistration(6, vmIsCasting);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.isCasting.getValue())
                vmIsCastingNot = !androidx.databinding.ViewDataBinding.safeUnbox((vmIsCasting != null) ? vmIsCasting.getValue() : null);
        }
        // The final result is expanded AND playing AND started AND visualization enabled AND not
        // casting. Example: all true with casting=false gives true; any single false gives false.
        if ((dirtyFlags & 0xcb42L) != 0) {

                // read isVisualizationShown ? !vm.isCasting : false
                visualizerViewEnabled = ((isVisualizationShown) ? (vmIsCastingNot) : (false));
        }
        // All station-driven views update together, so a null station still writes a null URI,
        // null titles and color 0.
        if ((dirtyFlags & 0xd000L) != 0) {

            com.gartebex.radiomg.ui.BindingAdaptersKt.srcUrl(this.albumArt, vmCurrentStationAlbumArtUri);
            com.gartebex.radiomg.ui.BindingAdaptersKt.setInvisibleUnless(this.playerFrame, vmCurrentStationNotNull);
            this.playerSheetToolbar.setBackgroundColor(vmCurrentStationColorPrimary);
            com.gartebex.radiomg.ui.BindingAdaptersKt.navIconDrawable(this.playerSheetToolbar, vmCurrentStationAlbumArtUri);
            this.playerSheetToolbar.setSubtitle(vmCurrentStationSubtitle);
            this.playerSheetToolbar.setSubtitleTextColor(vmCurrentStationColorText2);
            this.playerSheetToolbar.setTitle(vmCurrentStationTitle);
            this.playerSheetToolbar.setTitleTextColor(vmCurrentStationColorText1);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            this.artistName.setText(vmCurrentArtistGetValue);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            // The alpha write is guarded by getBuildSdkInt() >= 11, so it is skipped entirely when
            // the reported SDK level is below 11.
            if (getBuildSdkInt() >= 11) {
                this.mask.setAlpha(vmMaskAlphaValue);
            }
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            com.gartebex.radiomg.ui.BindingAdaptersKt.setGoneUnless(this.mask, vmIsSheetPartiallyExpandedValue);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            com.gartebex.radiomg.ui.BindingAdaptersKt.streamQualitySrc(this.qualityIcon, vmCurrentStreamQuality);
        }
        // Only bit 0x8000 triggers this, so autoStart runs on the first bind or after
        // invalidateAll, but not when setVm alone replaces the model.
        if ((dirtyFlags & 0x8000L) != 0) {

            com.gartebex.radiomg.ui.BindingAdaptersKt.autoStart(this.sleepTimerCancelButton, true);
        }
        // Both buttons update from the same sleep timer read, and each receives the complement of
        // the other's flag.
        if ((dirtyFlags & 0xc008L) != 0) {

            com.gartebex.radiomg.ui.BindingAdaptersKt.setGoneUnless(this.sleepTimerCancelButton, isSleepTimerOn);
            com.gartebex.radiomg.ui.BindingAdaptersKt.setGoneUnless(this.sleepTimerSetButton, isSleepTimerOff);
        }
        if ((dirtyFlags & 0xc012L) != 0) {

            // The play/stop button receives the combined busy state rather than isPlaying alone.
            com.gartebex.radiomg.ui.BindingAdaptersKt.animatedSrc(this.playStop, isBusy);
        }
        // 0xe000 fires on vm, invalidate-all or a padding change.
        if ((dirtyFlags & 0xe000L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.stationRv, vmRvBottomPaddingValue);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            this.trackName.setText(vmCurrentTrackGetValue);
        }
        if ((dirtyFlags & 0xcb42L) != 0) {

            // Runs on every 0xcb42 change, including when an early link is false and the later
            // sources were never read.
            this.visualizerView.setEnabled(visualizerViewEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): vm.currentTrack
        flag 1 (0x2L): vm.isPlaying
        flag 2 (0x4L): vm.currentArtist
        flag 3 (0x8L): vm.sleepTimerTimeoutEpochMillis
        flag 4 (0x10L): vm.isBuffering
        flag 5 (0x20L): vm.currentStream
        flag 6 (0x40L): vm.isCasting
        flag 7 (0x80L): vm.maskAlpha
        flag 8 (0x100L): vm.isSheetCollapsed
        flag 9 (0x200L): vm.isVisualizationEnabled
        flag 10 (0x400L): vm.isSheetPartiallyExpanded
        flag 11 (0x800L): vm.isLifecycleStarted
        flag 12 (0x1000L): vm.currentStation
        flag 13 (0x2000L): vm.rvBottomPadding
        flag 14 (0x4000L): vm
        flag 15 (0x8000L): invalidate all
        flag 16 (0x10000L): !vm.isSheetCollapsed is false
        flag 17 (0x20000L): !vm.isSheetCollapsed is true
        flag 18 (0x40000L): isPlayingExpandedStarted is false
        flag 19 (0x80000L): isPlayingExpandedStarted is true
        flag 20 (0x100000L): isVisualizationShown is false
        flag 21 (0x200000L): isVisualizationShown is true
        flag 22 (0x400000L): vm.isBuffering is false
        flag 23 (0x800000L): vm.isBuffering is true
        flag 24 (0x1000000L): isPlayingExpanded is false
        flag 25 (0x2000000L): isPlayingExpanded is true
    flag mapping end*/
}
