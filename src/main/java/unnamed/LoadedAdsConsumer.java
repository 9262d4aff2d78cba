/*
 * Runs once for each native ad the loading stream emits: it stores the ad in the manager's list,
 * lowers the manager's pending count and logs the new list size.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zenlatia.masejati.ui.ads.nativeAd.manager.NativeAdManager;

import io.reactivex.functions.Consumer;

/**
 * Adds each native ad delivered by RxAdLoader to the manager's pool.
 */
public class LoadedAdsConsumer implements Consumer<UnifiedNativeAd> {

    public NativeAdManager manager;

    public LoadedAdsConsumer(NativeAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(UnifiedNativeAd ad) {
        NativeAdManager.getLoadedAds(manager).add(ad);
        // The count is lowered only after the ad is stored, one step per delivered ad.
        NativeAdManager.decrementPendingCount(manager);
        // The size is read after the add. For example, it logs 3 when a third ad arrives and none
        // has been taken out.
        Log.i(NativeAdManager.getTAG(), "Loaded ads = " + NativeAdManager.getLoadedAds(manager).size());
    }
}
