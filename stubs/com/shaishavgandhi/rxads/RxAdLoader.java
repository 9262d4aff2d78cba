// Stand-in for rxads' RxAdLoader (Google Mobile Ads native loading as RxJava 2): loadUnifiedAds
// emits the requested number of placeholder UnifiedNativeAds on the main thread, then completes.
package com.shaishavgandhi.rxads;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxAdLoader extends AdLoader.Builder {

    public RxAdLoader(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    @Override
    public RxAdLoader withNativeAdOptions(NativeAdOptions options) {
        super.withNativeAdOptions(options);
        return this;
    }

    public Observable<UnifiedNativeAd> loadUnifiedAds(AdRequest adRequest, int count) {
        return Observable.range(0, count)
                .map(i -> UnifiedNativeAd.placeholder())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
