package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.zenlatia.masejati.ui.ads.nativeAd.manager.NativeAdManager;

/**
 * A failed native-ad batch leaves nothing pending, so the next hand-out may request a new one.
 */
public class AdListenerImpl extends AdListener {

    public NativeAdManager manager;

    public AdListenerImpl(NativeAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.i(NativeAdManager.getTAG(), "Native ads failed to load, error " + errorCode);
        NativeAdManager.setPendingCount(manager, 0);
    }
}
