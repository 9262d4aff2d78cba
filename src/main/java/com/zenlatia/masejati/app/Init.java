/*
 * Application subclass that installs MultiDex and publishes itself as a static instance for
 * context lookups. It then initialises remote config and starts a background init thread. Other
 * code, such as APIBulldozer, reaches resources through getContext, which returns null until
 * onCreate has run. The other static fields hold process-wide state for the life of the process.
 */
package com.zenlatia.masejati.app;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import androidx.multidex.MultiDex;

import com.zenlatia.masejati.firebase.remote.config.RemoteConfigManager;

import org.jetbrains.annotations.Contract;

import unnamed.AppInitThread;

public class Init extends Application {

    public static int currentCategoryTabPosition = -1;

    public static Init instance;
    public static Cursor categoriesCursor;

    public static boolean decorationCancelled;
    public static boolean dayNightModeActivated;

    public static int interstitialAdCounter;

    public static Init getInstance() {
        return instance;
    }

    @Contract(pure = true)
    public static synchronized Init getContext() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before classes from secondary dex files are loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before remote config and the init thread start, so code they run can already
        // call getContext.
        instance = this;

        RemoteConfigManager.getInstance().init();

        new AppInitThread(this).start();
    }
}
