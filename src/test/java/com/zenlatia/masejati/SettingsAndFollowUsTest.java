/*
 * Opens the settings and follow-us pages through the drawer helpers of DrawerTest and finds each
 * fragment by its tag. The settings test reads the version summary from the second preference row
 * and clicks the first to switch night mode on, checking both the Init flag and the saved
 * preference. The follow-us test taps the links and the three face images, reading each started
 * intent through tap and each dialog through ShadowDialog.
 */
package com.zenlatia.masejati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zenlatia.masejati.app.AppConst;
import com.zenlatia.masejati.app.Init;
import com.zenlatia.masejati.ui.activity.MainActivity;
import com.zenlatia.masejati.ui.fragment.FollowUsFragment;
import com.zenlatia.masejati.ui.fragment.SettingsFragment;
import com.zenlatia.masejati.utils.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Settings and follow us, both opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndFollowUsTest extends TestSupport {

    /**
     * Clicks the view, runs the main looper, then returns the next intent started through the
     * application, or null when nothing was started.
     */
    static Intent tap(View view) {
        view.performClick();
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void settingsShowsTheVersionAndSwitchesNightMode() {
        MainActivity main = DrawerTest.openMain();
        DrawerTest.choose(main, R.id.action_settings);
        SettingsFragment settings = (SettingsFragment) main.getSupportFragmentManager()
                .findFragmentByTag(AppConst.FRAGMENT_SETTINGS);
        // The rows are laid out only once the looper runs, so idle comes before the list's
        // children are read.
        RecyclerView list = settings.getListView();
        idle();

        TextView version = list.getChildAt(1).findViewById(android.R.id.summary);
        assertEquals("1.0", version.getText().toString());

        list.getChildAt(0).performClick();
        idle();
        assertTrue(Init.dayNightModeActivated);
        assertTrue(PrefManager.getInstance(main).getPreferences("activate_night_mode", false));
    }

    @Test
    public void followUsOpensLinksAndFeedbackDialogs() {
        MainActivity main = DrawerTest.openMain();
        DrawerTest.choose(main, R.id.action_follow_us);
        FollowUsFragment followUs = (FollowUsFragment) main.getSupportFragmentManager()
                .findFragmentByTag(AppConst.FRAGMENT_FOLLOW_US);
        View page = followUs.getView();

        assertEquals(main.getString(R.string.GPU), tap(page.findViewById(R.id.tv_follow_g_plus)).getDataString());
        assertEquals(main.getString(R.string.FU), tap(page.findViewById(R.id.tv_follow_facebook)).getDataString());

        tap(page.findViewById(R.id.img_happy));
        MaterialDialog happy = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.dialog_happy_title), happy.getTitleView().getText().toString());
        // The rate link opens the store page of the app's own package.
        assertEquals("market://details?id=com.zenlatia.masejati",
                tap(happy.getCustomView().findViewById(R.id.tv_dialog_happy_rate)).getDataString());
        assertEquals(Intent.ACTION_SEND, tap(happy.getCustomView().findViewById(R.id.tv_dialog_happy_recommend)).getAction());

        // Each pair is a face image and the subject its feedback mail must carry.
        int[][] faces = {{R.id.img_confused, R.string.dialog_confused_email_subject},
                {R.id.img_unhappy, R.string.dialog_unhappy_email_subject}};
        for (int[] face : faces) {
            tap(page.findViewById(face[0]));
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            Intent mail = tap(dialog.getActionButton(DialogAction.POSITIVE));
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            // The mail URI is decoded before matching, and the subject must be followed by another
            // query parameter, hence the trailing ampersand.
            assertTrue(Uri.decode(mail.getDataString()).contains("subject=" + main.getString(face[1]) + "&"));
        }
    }
}
