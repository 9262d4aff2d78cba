/*
 * Keeps one shared pool of preloaded native ads and refills it in batches of five. getNativeAd
 * hands out the oldest ad and then calls refillIfNeeded. That call starts loadDefaultAds only when
 * the pool holds five or fewer ads and pendingCount shows no batch still in flight. loadAds and
 * loadDefaultAds both set pendingCount to the batch size before requesting. They pass this manager
 * to AdListenerImpl and LoadedAdsConsumer, and the static accessors reach its fields from outside
 * the class.
 */
package com.zenlatia.masejati.ui.ads.nativeAd.manager;

import android.annotation.SuppressLint;
import android.util.Log;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.app.Init;
import com.zenlatia.masejati.utils.Utils;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.shaishavgandhi.rxads.RxAdLoader;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Contract;

import unnamed.AdListenerImpl;
import unnamed.LoadedAdsConsumer;

public class NativeAdManager {

    public static final String TAG = "NativeAdManager";

    public static NativeAdManager instance = new NativeAdManager();

    public List<UnifiedNativeAd> loadedAds = new ArrayList<>();
    public String adUnitId;
    /**
     * Number of ads still expected from the current batch; a value of 0 or less is what allows a
     * new batch to start.
     */
    public int pendingCount = 0;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Contract(pure = true)
    public static NativeAdManager getInstance() {
        return instance;
    }

    public static String getTAG() {
        return TAG;
    }

    public static int setPendingCount(NativeAdManager manager, int pendingCount) {
        manager.pendingCount = pendingCount;
        return pendingCount;
    }

    public static List<UnifiedNativeAd> getLoadedAds(NativeAdManager manager) {
        return manager.loadedAds;
    }

    public void initialize(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAds() {
        Log.i("TAG_DEBUG", "Loading ads...");
        // Built on the context returned by Init.getContext rather than on a screen passed in by
        // the caller.
        AdLoader adLoader = new AdLoader.Builder(Init.getContext(), adUnitId)
                .forUnifiedNativeAd(ad -> {
                    // A native ad loaded successfully.
                    loadedAds.add(ad);
                    // Each delivered ad lowers the in-flight count by one.
                    pendingCount--;
                    Log.i("TAG_DEBUG", "Loaded ads = " + loadedAds.size());
                })
                .withAdListener(new AdListenerImpl(this))
                .withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT).build())
                .build();

        // start loading ads here...
        pendingCount = 5;
        AdRequest request = new AdRequest.Builder().addTestDevice("0397302099C1B2E5BB422AC21781FF3D").build();
        // pendingCount doubles as the number of ads requested, so it is set before this call.
        adLoader.loadAds(request, pendingCount);
    }

    /**
     * The suppression covers the unused result of subscribe below.
     */
    @SuppressLint("CheckResult")
    public final void loadDefaultAds() {
        // Falls back to the ad unit id from string resources when initialize was not called or was
        // given an empty id.
        if (Utils.isNullOrEmpty(adUnitId)) {
            adUnitId = Utils.getString(R.string.NAUI);
        }

        Log.i("TAG_DEBUG", "Loading ads...");

        // start loading ads here...
        pendingCount = 5;
        AdRequest request = new AdRequest.Builder().addTestDevice("0397302099C1B2E5BB422AC21781FF3D").build();
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT).build();

        new RxAdLoader(Init.getContext(), adUnitId)
                .withNativeAdOptions(nativeAdOptions)
                .loadUnifiedAds(request, pendingCount)
                .subscribe(new LoadedAdsConsumer(this));
    }

    public void destroyDisposables() {
        disposables.dispose();
    }

    public UnifiedNativeAd getNativeAd() {
        UnifiedNativeAd ad = null;

        if (!loadedAds.isEmpty()) {
            // Removes from the front, so ads leave in the order they were loaded; refillIfNeeded
            // still runs when nothing was returned, so an empty pool with nothing pending starts a
            // new batch.
            ad = loadedAds.remove(0);
            Log.i("TAG_DEBUG", "Returning one ad... Ad repo = " + loadedAds.size());
        }

        refillIfNeeded();

        return ad;
    }

    public final void refillIfNeeded() {
        // A pool of 3 with pendingCount 0 loads five more; a pool of 6 loads nothing; a pool of 3
        // with pendingCount 2 waits.
        if (loadedAds.size() <= 5 && pendingCount <= 0) {
            loadDefaultAds();
        }
    }

    public static int decrementPendingCount(NativeAdManager manager) {
        // Post-decrement returns the old value: a count of 5 returns 5 and leaves the field at 4.
        return manager.pendingCount--;
    }
}
