/*
 * Stand-in for the Cast framework (play-services-cast-framework needs Google Play services on the
 * device): hands back the menu's Cast button, an androidx MediaRouteActionProvider item that
 * MediaRouter shows while a route is available.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    public static MenuItem setUpMediaRouteButton(Context context, Menu menu, int menuResourceId) {
        MenuItem item = menu.findItem(menuResourceId);
        if (item == null) {
            throw new IllegalArgumentException("no menu item " + menuResourceId);
        }
        return item;
    }
}
