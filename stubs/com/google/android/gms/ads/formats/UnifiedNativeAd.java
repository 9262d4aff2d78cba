// Stand-in for Google Mobile Ads (the ad service): a native ad. The stand-in loaders deliver
// placeholders with a short headline, body and call to action; every other asset is absent (null).
package com.google.android.gms.ads.formats;

import java.util.List;

public class UnifiedNativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;

    private UnifiedNativeAd(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    /**
     * The one plain ad every request of the stand-in fills with.
     */
    public static UnifiedNativeAd placeholder() {
        return new UnifiedNativeAd("Ad", "Placeholder ad", "Open");
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public NativeAd.Image getIcon() {
        return null;
    }

    public List<NativeAd.Image> getImages() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
