package unnamed;

import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.analytics.AnalyticTracker;
import com.zenlatia.masejati.app.Init;
import com.zenlatia.masejati.entity.CrashReportingTree;
import com.zenlatia.masejati.ui.ads.nativeAd.manager.NativeAdManager;
import com.zenlatia.masejati.utils.Utils;

import timber.log.Timber;

/**
 * Start-up work that does not need to hold up Application.onCreate.
 */
public class AppInitThread extends Thread {

    public Init app;

    public AppInitThread(Init app) {
        this.app = app;
    }

    @Override
    public void run() {
        // Debuggable builds log to logcat; release builds plant the tree that drops everything.
        if ((app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Timber.plant(new Timber.DebugTree());
        } else {
            Timber.plant(new CrashReportingTree());
        }

        AnalyticTracker.getInstance(app).init();

        // The ad loader must be built and used on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            NativeAdManager.getInstance().initialize(Utils.getString(R.string.NAUI));
            NativeAdManager.getInstance().loadAds();
        });
    }
}
