// Stand-in for Google Mobile Ads (the ad service): holds the image type of native ad assets.
// The placeholder ads have no images.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
