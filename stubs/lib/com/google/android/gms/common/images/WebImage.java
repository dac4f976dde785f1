/*
 * Stand-in for the Cast framework (play-services-cast-framework needs Google Play services on the
 * device): an image that the receiver fetches by its URL.
 */
package com.google.android.gms.common.images;

import android.net.Uri;

public final class WebImage {
    private final Uri url;

    public WebImage(Uri url) {
        this.url = url;
    }

    public Uri getUrl() {
        return url;
    }
}
