/*
 * Drives the weekly alarm, the boot and time-change broadcasts, the two selection setters and the
 * push messaging service under Robolectric. It then checks three things: database status counts,
 * the alarm shadow's schedule and the posted notifications. statusCounts reads the MESSAGES table,
 * groups it by one status column and renders each group as a "value:count" pair. Each alarm check
 * allows one minute of slack around now plus a week, because the trigger time is taken from the
 * clock when the alarm is scheduled.
 */
package com.zenlatia.masejati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.zenlatia.masejati.broadcast.AlarmReceiver;
import com.zenlatia.masejati.database.DataBaseHandler;
import com.zenlatia.masejati.database.SettingNewMessages;
import com.zenlatia.masejati.database.SettingTopMessages;
import com.zenlatia.masejati.firebase.messaging.ZenlatiaMessagingService;
import com.zenlatia.masejati.ui.activity.MainActivity;
import com.zenlatia.masejati.ui.activity.SplashActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Collections;

/** The weekly new/top rotation and push notifications. */
@RunWith(RobolectricTestRunner.class)
public class AlarmAndPushTest extends TestSupport {

    /**
     * One week in milliseconds: 7 × 86,400,000 = 604,800,000, the expected gap between now and a
     * newly scheduled trigger.
     */
    private static final long WEEK = 7 * AlarmManager.INTERVAL_DAY;

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A shadow of the app's alarm service, so the tests can read the scheduled alarms and fire
     * their PendingIntent directly.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Message counts by the column's status, e.g. "0:8 1:8". */
    private String statusCounts(String column) {
        // Reads through the app's shared handler, so the counts reflect what the code under test
        // wrote. The column name is concatenated into the SQL, so only the fixed column names used
        // in this class are passed.
        Cursor cursor = DataBaseHandler.getInstance(app).getReadableDatabase().rawQuery(
                "SELECT " + column + ", COUNT(*) FROM MESSAGES GROUP BY " + column, null);
        StringBuilder counts = new StringBuilder();
        while (cursor.moveToNext()) counts.append(cursor.getInt(0)).append(':').append(cursor.getInt(1)).append(' ');
        // The trailing space after the last pair is trimmed, so two groups give "1:8 2:8" and an
        // empty table gives an empty string.
        cursor.close();
        return counts.toString().trim();
    }

    @Test
    public void weeklyAlarmRotatesNewMessagesReschedulesAndNotifies() throws Exception {
        firstRunSets();
        // Fires the alarm the first run scheduled by sending its PendingIntent, as the system
        // would at trigger time. The notification is posted asynchronously, hence the wait.
        alarms.peekNextScheduledAlarm().operation.send();
        await(() -> !shadowOf(notifications).getAllNotifications().isEmpty());

        // the 8 first-run picks demoted, 8 others picked
        assertEquals("1:8 2:8", statusCounts("IS_NEW"));
        assertEquals("1:8 2:8", statusCounts("IS_TOP"));
        // Only one alarm is scheduled after the alarm fires, and its trigger is checked to be
        // about a week ahead.
        assertEquals(1, alarms.getScheduledAlarms().size());
        long trigger = alarms.peekNextScheduledAlarm().triggerAtTime;
        // For example, if the alarm was scheduled 200 ms before this line, the difference from
        // WEEK is 200 ms, well under 60,000.
        assertTrue(Math.abs(trigger - System.currentTimeMillis() - WEEK) < 60_000);

        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.notification_content_new_messages_added),
                shadowOf(notification).getContentText().toString());
        // This is the Intent the notification would launch. Building MainActivity from it checks
        // that it carries enough for Main to open on the New tab.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        idle();
        assertEquals(MainActivity.MainTabName.NEW.ordinal(), main.viewPager.getCurrentItem());
    }

    @Test
    public void bootAndTimeChangeRescheduleTheAlarm() {
        firstRunSets();
        // cancel removes the scheduled alarm only if this PendingIntent matches the one the app
        // scheduled, which the assertNull below confirms.
        PendingIntent weekly = PendingIntent.getBroadcast(app, 0, new Intent(app, AlarmReceiver.class), 0);
        for (String action : new String[]{Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_TIME_CHANGED}) {
            ((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).cancel(weekly);
            assertNull(alarms.peekNextScheduledAlarm());
            // The alarm is cleared first on each pass, so a new alarm can only come from handling
            // this broadcast.
            app.sendBroadcast(new Intent(action));
            await(() -> alarms.peekNextScheduledAlarm() != null);
            assertTrue(Math.abs(alarms.peekNextScheduledAlarm().triggerAtTime - System.currentTimeMillis() - WEEK) < 60_000);
        }
    }

    @Test
    public void rotationRunsOutWhenEveryMessageWasShown() {
        firstRunSets();
        // the first run picked two of each of the 4 categories
        assertEquals("0:8 1:8", statusCounts("IS_NEW"));
        assertEquals("0:8 1:8", statusCounts("IS_TOP"));
        // two more rotations: the second finds none left to pick
        for (int i = 0; i < 2; i++) {
            new SettingNewMessages(app).set();
            new SettingTopMessages(app).set();
        }
        // All 16 messages end at status 2. After the first extra rotation, 8 messages sit at 1 and
        // 8 at 2. The second rotation demotes those 8 and finds no 0s left to promote.
        assertEquals("2:16", statusCounts("IS_NEW"));
        assertEquals("2:16", statusCounts("IS_TOP"));
    }

    @Test
    public void pushMessageIsNotifiedOnThePushChannelAndOpensSplash() {
        // setupService creates the service and calls its onCreate, so it has a context for
        // building the notification.
        ZenlatiaMessagingService service = Robolectric.setupService(ZenlatiaMessagingService.class);
        // The third argument is the text that appears below as the notification's content text.
        service.onMessageReceived(new RemoteMessage("sender", Collections.singletonMap("k", "v"), "رسائل جديدة"));

        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("رسائل جديدة", shadowOf(notification).getContentText().toString());
        assertEquals(app.getString(R.string.channel_id_push_notifications), notification.getChannelId());
        // The channel must be registered as well as named, since from Android O on a notification
        // on an unregistered channel is not shown.
        assertNotNull(notifications.getNotificationChannel(notification.getChannelId()));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        // A push opens Splash, whereas the weekly notification opens Main.
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
    }
}
