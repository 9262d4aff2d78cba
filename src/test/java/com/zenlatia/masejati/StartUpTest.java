package com.zenlatia.masejati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.zenlatia.masejati.app.Init;
import com.zenlatia.masejati.database.DataBaseHandler;
import com.zenlatia.masejati.ui.activity.MainActivity;
import com.zenlatia.masejati.ui.activity.SplashActivity;
import com.zenlatia.masejati.ui.ads.nativeAd.manager.NativeAdManager;
import com.zenlatia.masejati.utils.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1 app start-up and J2 the splash's set-up of the messages. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest extends TestSupport {

    @Test
    public void startUpSetsFirstNewAndTopMessagesAlarmAndAds() {
        Init app = (Init) RuntimeEnvironment.getApplication();
        PrefManager prefs = PrefManager.getInstance(app);
        await(() -> prefs.getPreferences("first_time_new_set", false)
                && !NativeAdManager.getInstance().loadedAds.isEmpty());

        Cursor fresh = DataBaseHandler.getInstance(app).getNewMessages();
        Cursor top = DataBaseHandler.getInstance(app).getTopMessages();
        // two per category of the packaged database
        assertEquals(8, fresh.getCount());
        assertEquals(8, top.getCount());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void splashDownloadsTheDatabaseThenOpensMain() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);

        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        Cursor categories = DataBaseHandler.getInstance(RuntimeEnvironment.getApplication()).getCategories();
        assertEquals(5, categories.getCount());
        assertTrue(PrefManager.getInstance(RuntimeEnvironment.getApplication()).contains("fresh_install"));
    }
}
