// Stand-in for Google Mobile Ads (the ad service): the ad event callbacks. The stand-in ad
// classes call them on the main thread.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
