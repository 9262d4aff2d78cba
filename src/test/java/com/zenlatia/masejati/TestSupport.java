package com.zenlatia.masejati;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.zenlatia.masejati.analytics.AnalyticTracker;
import com.zenlatia.masejati.api.core.APIBulldozer;
import com.squareup.otto.Bus;
import com.zenlatia.masejati.app.Init;
import com.zenlatia.masejati.bus.BusProvider;
import com.zenlatia.masejati.database.DataBaseHandler;
import com.zenlatia.masejati.firebase.remote.config.RemoteConfigManager;
import com.zenlatia.masejati.firebase.remote.config.model.ConfigDefaultValue;
import com.zenlatia.masejati.ui.ads.nativeAd.manager.NativeAdManager;
import com.zenlatia.masejati.ui.customView.dialog.DecorationChooserDialog;
import com.zenlatia.masejati.utils.AdHelper;
import com.zenlatia.masejati.utils.PrefManager;
import com.zenlatia.masejati.utils.SettingInitialValues;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import timber.log.Timber;

/**
 * Base of the Robolectric tests: each test gets a fresh process as Android would start it, so the
 * app's process-wide singletons are cleared after each test.
 */
public abstract class TestSupport {

    /** Retrofit on Android calls back on the main thread (on a plain JVM, on OkHttp's threads). */
    @Before
    public void androidCallbacks() {
        APIBulldozer.retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
    }

    @After
    public void newProcess() throws Exception {
        awaitAppThreads();
        if (DataBaseHandler.instance != null) DataBaseHandler.instance.close();
        DataBaseHandler.instance = null;
        PrefManager.instance = null;
        RemoteConfigManager.instance = null;
        ConfigDefaultValue.instance = null;
        AdHelper.instance = null;
        AnalyticTracker.instance = null;
        NativeAdManager.instance = new NativeAdManager();
        Init.categoriesCursor = null;
        Init.interstitialAdCounter = 0;
        Init.currentCategoryTabPosition = -1;
        Init.dayNightModeActivated = false;
        Init.decorationCancelled = false;
        DecorationChooserDialog.selectedPosition = -1;
        // the bus lives in the process: the screens of this test leave it
        Field handlers = Bus.class.getDeclaredField("handlersByType");
        handlers.setAccessible(true);
        ((Map<?, ?>) handlers.get(BusProvider.getInstance())).clear();
        // so is the snackbar queue: a snackbar of this test would stay current for ever
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                .getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
        Timber.uprootAll();
    }

    /** Waits until the app's start-up threads (unnamed.AppInitThread and the like) have ended. */
    public static void awaitAppThreads() {
        await(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getClass().getName().startsWith("unnamed.")));
    }

    /** After start-up, makes the first-run new/top sets as the splash does once the database is in place. */
    public static void firstRunSets() {
        awaitAppThreads();
        new SettingInitialValues(RuntimeEnvironment.getApplication()).start();
    }

    /** Runs the main looper (and its delayed posts) once. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Runs the main looper until the condition holds, while background work goes on; 10 s at most. */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not reached in 10 s");
    }

    /** Text of the snackbar on show, or null. */
    public static String snackbar(Activity activity) {
        idle();
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
