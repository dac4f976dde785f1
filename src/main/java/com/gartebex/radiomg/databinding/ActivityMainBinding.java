/*
 * Declares the binding for the main screen. It holds one final field per view with an id, each set
 * once by the constructor from the views the implementing class passes in, plus the bindable
 * StationsViewModel. setVm is left to the implementing class, while getVm only reads the stored
 * model.
 */
package com.gartebex.radiomg.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.gartebex.radiomg.ui.StationsViewModel;
import com.gartebex.radiomg.ui.visualizer.VisualizerView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout/activity_main. The TabItems are replaced by tabs when TabLayout inflates, so
 * their fields stay null.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final ImageView albumArt;

    @NonNull
    public final TextSwitcher artistName;

    @NonNull
    public final LinearLayout bottomButtonBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final AppCompatToggleButton filterFavoritesButton;

    @NonNull
    public final View mask;

    @NonNull
    public final ImageView playStop;

    @NonNull
    public final FrameLayout playerFrame;

    @NonNull
    public final Toolbar playerSheetToolbar;

    @NonNull
    public final TabLayout sortTabs;

    @NonNull
    public final RecyclerView stationRv;

    @Nullable
    public final TabItem tabGenre;

    @Nullable
    public final TabItem tabPopulatity;

    @Nullable
    public final TabItem tabTitle;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextSwitcher trackName;

    @NonNull
    public final VisualizerView visualizerView;

    /**
     * Starts null, so getVm returns null until a model has been stored here.
     */
    @Bindable
    protected StationsViewModel mVm;

    /**
     * _localFieldCount is handed straight to ViewDataBinding. The view arguments follow the
     * alphabetical order of their ids, and a caller must pass them in exactly this order, because
     * each one is stored in the field of the same name.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView albumArt, TextSwitcher artistName, LinearLayout bottomButtonBar,
            CollapsingToolbarLayout collapsingToolbarLayout,
            AppCompatToggleButton filterFavoritesButton, View mask, ImageView playStop,
            FrameLayout playerFrame, Toolbar playerSheetToolbar, TabLayout sortTabs,
            RecyclerView stationRv, TabItem tabGenre, TabItem tabPopulatity, TabItem tabTitle,
            Toolbar toolbar, TextSwitcher trackName, VisualizerView visualizerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumArt = albumArt;
        this.artistName = artistName;
        this.bottomButtonBar = bottomButtonBar;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.filterFavoritesButton = filterFavoritesButton;
        this.mask = mask;
        this.playStop = playStop;
        this.playerFrame = playerFrame;
        this.playerSheetToolbar = playerSheetToolbar;
        this.sortTabs = sortTabs;
        this.stationRv = stationRv;
        this.tabGenre = tabGenre;
        this.tabPopulatity = tabPopulatity;
        this.tabTitle = tabTitle;
        this.toolbar = toolbar;
        this.trackName = trackName;
        this.visualizerView = visualizerView;
    }

    public abstract void setVm(@Nullable StationsViewModel vm);

    /**
     * Returns the stored model as is and triggers no binding pass.
     */
    @Nullable
    public StationsViewModel getVm() {
        return mVm;
    }
}
