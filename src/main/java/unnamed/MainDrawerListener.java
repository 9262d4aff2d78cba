/*
 * Holds back the drawer's actions until the drawer has finished closing. It reads the flag and
 * menu id that MainActivity records when an item is picked, clears the flag, and then dispatches
 * on the id across twelve cases. Four ids switch pager tabs, two start editor screens, two swap in
 * the settings or follow-us fragment, and four launch outside intents.
 */
package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.app.AppConst;
import com.zenlatia.masejati.ui.activity.DecorationActivity;
import com.zenlatia.masejati.ui.activity.MainActivity;
import com.zenlatia.masejati.ui.activity.TextToImageActivity;
import com.zenlatia.masejati.utils.IntentUtils;
import com.zenlatia.masejati.utils.Utils;

/**
 * Carries out the drawer item recorded by MainActivity.onNavigationItemSelected once the drawer
 * has closed, so the action does not run behind the closing animation.
 */
public class MainDrawerListener extends DrawerLayout.SimpleDrawerListener {

    /**
     * Supplies both the selection fields read on each close and every target the actions call.
     */
    public MainActivity activity;

    public MainDrawerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Closing the drawer without choosing an item does nothing.
        if (!activity.navigationItemSelected) return;
        // The flag is cleared before acting, so a later close with no new pick does nothing, even
        // if the chosen action throws.
        activity.navigationItemSelected = false;

        // An id with no matching case is consumed silently, because the flag has already been
        // cleared and nothing runs.
        switch (activity.selectedMenuItemId) {
            case R.id.action_categories:
                // Tab positions follow the order categories, new, top, favourites. For example,
                // the favourites item leads to resetToCategories and then selectTabAt(3).
                showTab(0);
                break;

            case R.id.action_new_messages:
                showTab(1);
                break;

            case R.id.action_top_messages:
                showTab(2);
                break;

            case R.id.action_favorites:
                showTab(3);
                break;

            case R.id.action_decoration:
                DecorationActivity.start(activity, "");
                break;

            case R.id.action_text_to_image:
                TextToImageActivity.start(activity, "");
                break;

            case R.id.action_settings:
                // Settings and follow-us both hide the main content first, then hand showFragment
                // the current fragment and the key of the one to show.
                activity.setContentVisibility(false);
                activity.showFragment(activity.currentFragment, AppConst.FRAGMENT_SETTINGS);
                break;

            case R.id.action_follow_us:
                activity.setContentVisibility(false);
                activity.showFragment(activity.currentFragment, AppConst.FRAGMENT_FOLLOW_US);
                break;

            case R.id.action_our_apps:
                // The last four items leave through intents and touch neither tabs nor fragments.
                IntentUtils.launchZenlatiaAppsIntent(activity);
                break;

            case R.id.action_rate_app:
                IntentUtils.launchRateAppIntent(activity);
                break;

            case R.id.action_send_suggestions:
                IntentUtils.launchEmailIntent(activity, null, Utils.getDeviceInfo(activity));
                break;

            case R.id.action_share_app:
                IntentUtils.launchShareAppIntent(activity);
                break;
        }
    }

    /**
     * Calls resetToCategories before selectTabAt, so every tab switch starts from the same reset
     * state. onDrawerClosed only passes positions 0 to 3.
     */
    public final void showTab(int position) {
        activity.resetToCategories();
        activity.selectTabAt(position);
    }
}
