/*
 * Checks what the app and its splash screen do at start: native ads get loaded, the splash sets up
 * the messages database and then starts MainActivity, a failed remote config fetch falls back to
 * defaults, and an offline start waits for the button. Each test polls with await, since the work
 * runs off the main thread, and reads started activities from the application's shadow.
 */
package com.zenlatia.masejati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenlatia.masejati.app.Init;
import com.zenlatia.masejati.database.DataBaseHandler;
import com.zenlatia.masejati.firebase.remote.config.model.ConfigDefaultValue;
import com.zenlatia.masejati.ui.activity.MainActivity;
import com.zenlatia.masejati.ui.activity.SplashActivity;
import com.zenlatia.masejati.ui.ads.nativeAd.manager.NativeAdManager;
import com.zenlatia.masejati.utils.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** App start-up and the splash's set-up of the messages. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest extends TestSupport {

    @Test
    public void startUpPreparesTheNativeAds() {
        // Passes once the ad manager holds at least one loaded ad; await fails the test after 10
        // s.
        await(() -> !NativeAdManager.getInstance().loadedAds.isEmpty());
    }

    @Test
    public void splashDownloadsTheDatabaseMakesTheFirstSetsThenOpensMain() {
        Init app = (Init) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A one-slot array carries the intent out of the lambda, which can only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);

        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        DataBaseHandler db = DataBaseHandler.getInstance(app);
        // Five categories and the fresh_install flag show the downloaded database is in place.
        assertEquals(5, db.getCategories().getCount());
        assertTrue(PrefManager.getInstance(app).contains("fresh_install"));
        // the first new/top sets are made on the downloaded database: two per category
        assertEquals(10, db.getNewMessages().getCount());
        assertEquals(10, db.getTopMessages().getCount());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Start-up also leaves an alarm scheduled.
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void failedConfigFetchDownloadsWithTheDefaults() {
        Init app = (Init) RuntimeEnvironment.getApplication();
        // The property names a config file that does not exist, so the fetch fails; it is cleared
        // in finally so later tests read the normal file.
        System.setProperty("masejati.remoteconfig.file", "no-such-file.properties");
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            await(() -> shadowOf(app).getNextStartedActivity() != null);
        } finally {
            System.clearProperty("masejati.remoteconfig.file");
        }
        // With no fetched config, the default database version comes from the VADV string, and the
        // stored version equals the one the database handler was built with.
        assertEquals(app.getString(R.string.VADV), ConfigDefaultValue.getInstance().getDatabaseVersion());
        assertEquals(DataBaseHandler.DATABASE_VERSION,
                PrefManager.getInstance(app).getPreferences("remote_database_version", -1));
    }

    @Test
    public void offlineStartShowsTheToastThenTheButtonDownloadsWithoutAFetchedConfig() {
        Init app = (Init) RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be put back before the button is tried.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(app.getString(R.string.toast_no_internet_connection), ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        splash.btnSetupMsgs.performClick();
        await(() -> shadowOf(app).getNextStartedActivity() != null);
        // no version fetched, so none is stored
        assertFalse(PrefManager.getInstance(app).contains("remote_database_version"));
    }
}
