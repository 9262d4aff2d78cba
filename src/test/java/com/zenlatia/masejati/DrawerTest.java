/*
 * Robolectric tests that drive MainActivity's navigation drawer and its Back key. openMain builds
 * the activity and lets its posted work run. choose opens the drawer without animation, fires a
 * menu item through the menu as a tap would, and runs the closing slide to its end. It then
 * returns the next intent the application recorded as started, so each assertion consumes exactly
 * one intent in the order the items fire.
 */
package com.zenlatia.masejati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.zenlatia.masejati.app.AppConst;
import com.zenlatia.masejati.ui.activity.DecorationActivity;
import com.zenlatia.masejati.ui.activity.MainActivity;
import com.zenlatia.masejati.ui.activity.TextToImageActivity;
import com.zenlatia.masejati.ui.fragment.FollowUsFragment;
import com.zenlatia.masejati.ui.fragment.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Drawer navigation and the Back order of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest extends TestSupport {

    /** Opens Main on the categories tab. */
    static MainActivity openMain() {
        // setup() runs the activity through create, start and resume, so the drawer and pager
        // exist before any test touches them.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    /** Taps a drawer item as the user would: open drawer, tap, the drawer closes. */
    static Intent choose(MainActivity main, int itemId) {
        // Passing false opens the drawer at once. This lets the test reach the menu without
        // stepping an opening animation.
        main.drawerLayout.openDrawer(GravityCompat.START, false);
        main.navigationView.getMenu().performIdentifierAction(itemId, 0);
        settleDrawer(main);
        // This checks that the item handler itself closes the drawer; an item that left it open
        // would fail here, not later.
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        idle();
        // Items that only switch tabs or fragments start nothing, and then this returns null;
        // callers of those items ignore the result.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lets the drawer's slide run to its end, frame by frame as drawing would. */
    static void settleDrawer(MainActivity main) {
        // Each pass runs queued looper work and then advances the drawer's scroll one step. If
        // four steps ever stop reaching the end of the slide, the closed-drawer check in choose
        // fails.
        for (int i = 0; i < 4; i++) {
            idle();
            main.drawerLayout.computeScroll();
        }
    }

    @Test
    public void drawerItemsDoTheirActions() {
        MainActivity main = openMain();

        // Order matters: each choose pops the oldest unread started intent, so a skipped or extra
        // start would shift every later check.
        assertEquals(DecorationActivity.class.getName(),
                choose(main, R.id.action_decoration).getComponent().getClassName());
        assertEquals(TextToImageActivity.class.getName(),
                choose(main, R.id.action_text_to_image).getComponent().getClassName());

        Intent ourApps = choose(main, R.id.action_our_apps);
        assertEquals(Intent.ACTION_VIEW, ourApps.getAction());
        // The link is compared with whatever R.string.DU holds, so the test follows the resource
        // rather than a literal.
        assertEquals(main.getString(R.string.DU), ourApps.getDataString());

        Intent rate = choose(main, R.id.action_rate_app);
        assertEquals("market://details?id=com.zenlatia.masejati", rate.getDataString());

        Intent mail = choose(main, R.id.action_send_suggestions);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Decoding turns the percent-escaped subject and body into plain text before the prefix is
        // matched; the decoded uri doubles as the failure message.
        String uri = Uri.decode(mail.getDataString());
        assertTrue(uri, uri.startsWith("mailto:support@example.com?subject="
                + main.getString(R.string.masejati_app_name) + "&body="));
        assertTrue(uri, uri.contains("Version: 1.0 (1)"));

        Intent share = choose(main, R.id.action_share_app);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.zenlatia.masejati"));

        // Favourites starts no screen; it moves the main pager to index 3.
        choose(main, R.id.action_favorites);
        assertEquals(3, main.viewPager.getCurrentItem());

        // Settings hides the pager and shows the fragment container, with the fragment found by
        // its AppConst tag.
        choose(main, R.id.action_settings);
        assertEquals(View.VISIBLE, main.flContainer.getVisibility());
        assertEquals(View.GONE, main.viewPager.getVisibility());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(AppConst.FRAGMENT_SETTINGS) instanceof SettingsFragment);

        choose(main, R.id.action_follow_us);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(AppConst.FRAGMENT_FOLLOW_US) instanceof FollowUsFragment);
    }

    @Test
    public void sendingSuggestionsWithoutAMailAppSaysSo() {
        MainActivity main = openMain();
        // With checkActivities on, startActivity throws ActivityNotFoundException when no activity
        // resolves the intent. Here that is the mail intent, and the app must answer with the
        // app_not_found toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        choose(main, R.id.action_send_suggestions);
        assertEquals(main.getString(R.string.app_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesTheDrawerThenReturnsToCategoriesThenLeaves() {
        // The Back order is: an open drawer first, then a fragment over tab 0, then a tab other
        // than 0, and only then leaving.
        MainActivity main = openMain();
        choose(main, R.id.action_settings);

        main.drawerLayout.openDrawer(GravityCompat.START, false);
        // With the drawer open, Back only closes it, so the settings container must still be
        // visible afterwards.
        main.onBackPressed();
        settleDrawer(main);
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(View.VISIBLE, main.flContainer.getVisibility());

        // the fragment on tab 0 gives way to the categories
        main.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, main.viewPager.getVisibility());
        assertFalse(main.isFinishing());

        // Tab 2 is not the categories tab, so Back must move to tab 0 instead of finishing.
        main.viewPager.setCurrentItem(2);
        main.onBackPressed();
        idle();
        assertEquals(0, main.viewPager.getCurrentItem());
        assertFalse(main.isFinishing());

        // Only from tab 0 with the categories shown does Back finish the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
