/*
 * Tests of RateHelper's launch counting, kept in the default SharedPreferences, and of the
 * store-version check run by the main screen. Instead of waiting, the tests set counters and start
 * dates back in time, then either start MainActivity or call checkLaunchConditions directly.
 * launchPrompts tells whether a call opened a dialog by comparing the latest dialog before and
 * after it. The update test names a temporary listing file in a system property and clears it
 * afterwards.
 */
package com.zenlatia.masejati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.widget.TextView;

import com.zenlatia.masejati.ui.activity.MainActivity;
import com.zenlatia.masejati.utils.RateHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The rate prompt and the update check, both on each start of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class RateAndUpdateTest extends TestSupport {

    private static final long DAY = DateUtils.DAY_IN_MILLIS;
    private static final String STORE_PAGE = "market://details?id=com.zenlatia.masejati";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Robolectric gives each test a fresh application, so these preferences start empty in every
     * test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private MainActivity startMain() {
        firstRunSets();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** One counted launch; true when it showed a new rate dialog. */
    private boolean launchPrompts(Activity activity) {
        Dialog before = ShadowDialog.getLatestDialog();
        RateHelper.checkLaunchConditions(activity);
        return ShadowDialog.getLatestDialog() != before;
    }

    private void click(int buttonId) {
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
    }

    @Test
    public void rateDialogAfterTenLaunchesAndSevenDays() {
        startMain();
        // The first start counts one launch and records the first-launch time, and it shows no
        // dialog.
        assertEquals(1, prefs.getLong("app_launch_count", 0));
        assertNull(ShadowDialog.getLatestDialog());
        long firstLaunch = prefs.getLong("app_first_launch", 0);
        // A count of 9 with the first launch a full 7 days back means the next start reaches 10
        // launches and shows the dialog.
        prefs.edit().putLong("app_launch_count", 9).putLong("app_first_launch", firstLaunch - 7 * DAY).apply();

        startMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_rate_us).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(STORE_PAGE, shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(prefs.getBoolean("rate_clicked_rated", false));
    }

    @Test
    public void ratePhasesAndTheirThresholds() {
        // A bare Activity is enough because the dialog only needs an Activity to attach to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // initial phase: 10 launches and 7 days
        assertFalse(launchPrompts(activity));
        long start = prefs.getLong("app_first_launch", 0);
        // At 9 launches but one minute short of 7 days, the call counts the tenth launch yet shows
        // nothing. Both conditions must hold.
        prefs.edit().putLong("app_launch_count", 9).putLong("app_first_launch", start - 7 * DAY + 60_000).apply();
        assertFalse(launchPrompts(activity));
        // With the full 7 days, 8 plus one gives 9 and no dialog; the next call gives 10 and the
        // dialog. Each launch is counted before the check.
        prefs.edit().putLong("app_launch_count", 8).putLong("app_first_launch", start - 7 * DAY).apply();
        assertFalse(launchPrompts(activity));
        assertTrue(launchPrompts(activity));

        // remind later: 15 launches and 15 days from the click
        click(R.id.btn_remind_me);
        assertFalse(prefs.contains("app_launch_count"));
        start = prefs.getLong("remind_start_date", 0);
        // Remind-later counts from its own keys: 13 plus one is 14 and shows nothing, then 15 with
        // 15 days passed shows the dialog.
        prefs.edit().putLong("remind_launch_count", 13).putLong("remind_start_date", start - 15 * DAY).apply();
        assertFalse(launchPrompts(activity));
        assertTrue(launchPrompts(activity));

        // rate now: 25 launches and 30 days from the click, then the rated state is dropped
        click(R.id.btn_rate_us);
        assertFalse(prefs.contains("rate_remind_later"));
        start = prefs.getLong("rated_start_date", 0);
        // At 25 launches but one minute short of 30 days nothing shows. Once the date is moved the
        // full 30 days back, the next launch, the 26th, shows the dialog and drops the rated flag.
        prefs.edit().putLong("rated_launch_count", 24).putLong("rated_start_date", start - 30 * DAY + 60_000).apply();
        assertFalse(launchPrompts(activity));
        prefs.edit().putLong("rated_start_date", start - 30 * DAY).apply();
        assertTrue(launchPrompts(activity));
        assertFalse(prefs.contains("rate_clicked_rated"));

        // no thanks: never again, nothing counted
        click(R.id.btn_no_thanks);
        // After no-thanks, even 100 launches and a first launch at time 1 show nothing, and the
        // stored count is left unchanged at 100.
        prefs.edit().putLong("app_launch_count", 100).putLong("app_first_launch", 1).apply();
        assertFalse(launchPrompts(activity));
        assertEquals(100, prefs.getLong("app_launch_count", 0));
    }

    @Test
    public void newerStoreVersionShowsAnIndefiniteUpdateSnackbar() throws Exception {
        File listing = tmp.newFile();
        // The listing offers version 1.1, higher than the app's 1.0, so an update must be offered.
        Files.write(listing.toPath(), "com.zenlatia.masejati=1.1\n".getBytes());
        System.setProperty("masejati.store.listing", listing.getPath());
        try {
            MainActivity main = startMain();
            // Ten seconds of looper time let the update check's delayed work run before the
            // snackbar is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            TextView text = main.findViewById(R.id.snackbar_text);
            assertEquals(main.getString(R.string.app_update_message), text.getText().toString());
            TextView update = main.findViewById(R.id.snackbar_action);
            assertEquals(main.getString(R.string.appupdater_btn_update), update.getText().toString());
            update.performClick();
            assertEquals(STORE_PAGE, shadowOf(app).getNextStartedActivity().getDataString());
        } finally {
            // Clearing the property in finally keeps other tests from reading this listing.
            System.clearProperty("masejati.store.listing");
        }
    }
}
