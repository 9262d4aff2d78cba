/*
 * Switches night mode from the message pager's menu and from the settings list. It checks that the
 * choice is saved, that open screens are recreated as new instances, and that their themes are
 * dark. isLight reads the theme's isLightTheme attribute, where zero means a dark theme. The tests
 * keep ActivityController handles, so get() returns the recreated instance after the switch.
 */
package com.zenlatia.masejati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlatia.masejati.app.AppConst;
import com.zenlatia.masejati.database.CustomCursorLoader;
import com.zenlatia.masejati.ui.activity.CategoriesTabsActivity;
import com.zenlatia.masejati.ui.activity.MainActivity;
import com.zenlatia.masejati.ui.activity.MessagesPagerActivity;
import com.zenlatia.masejati.ui.fragment.SettingsFragment;
import com.zenlatia.masejati.utils.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Day / night mode. */
@RunWith(RobolectricTestRunner.class)
public class DayNightTest extends ScreenTest {

    private static boolean isLight(Activity activity) {
        TypedValue value = new TypedValue();
        // The third argument resolves references, so value.data holds the final boolean.
        activity.getTheme().resolveAttribute(R.attr.isLightTheme, value, true);
        return value.data != 0;
    }

    @Test
    public void pagerMenuItemSwitchesThemeSavesItAndRecreatesOpenScreens() {
        Context app = RuntimeEnvironment.getApplication();
        // Both screens are open at once to show that switching in one screen also recreates the
        // other.
        ActivityController<CategoriesTabsActivity> tabs = open(CategoriesTabsActivity.class, null);
        ActivityController<MessagesPagerActivity> pager = open(MessagesPagerActivity.class,
                MessagesPagerActivity.getIntent(app, CustomCursorLoader.CursorType.MESSAGES, 1, 0));
        CategoriesTabsActivity oldTabs = tabs.get();
        MessagesPagerActivity oldPager = pager.get();
        assertTrue(isLight(oldPager));

        oldPager.onOptionsItemSelected(oldPager.menu.findItem(R.id.item_day_night));
        // Lets the recreation of both screens run.
        idle();

        assertTrue(PrefManager.getInstance(app).getPreferences("activate_night_mode", false));
        assertNotSame(oldTabs, tabs.get());
        assertNotSame(oldPager, pager.get());
        assertFalse(isLight(pager.get()));
        assertFalse(isLight(tabs.get()));
        // After recreation, the same menu item offers to turn night mode off.
        assertEquals(app.getString(R.string.item_day_night_deactivate),
                pager.get().menu.findItem(R.id.item_day_night).getTitle().toString());
        // odd message rows of the recreated list turn white
        TextView[] row = new TextView[1];
        // The row is looked up inside the wait because the recreated list fills in later. The
        // one-element array carries it out of the lambda.
        await(() -> {
            RecyclerView list = tabs.get().findViewById(R.id.recycler_view_categories);
            return list != null && list.getChildCount() > 1
                    && (row[0] = list.getChildAt(1).findViewById(R.id.card_message)) != null;
        });
        assertEquals(app.getColor(R.color.white), row[0].getCurrentTextColor());
    }

    @Test
    public void settingsSwitchSwitchesThemeSavesItAndRecreatesMain() {
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> main = open(MainActivity.class, null);
        MainActivity oldMain = main.get();
        // Opens settings from the drawer. The fragment is then found by its tag.
        DrawerTest.choose(oldMain, R.id.action_settings);
        SettingsFragment settings = (SettingsFragment) oldMain.getSupportFragmentManager()
                .findFragmentByTag(AppConst.FRAGMENT_SETTINGS);
        idle();
        // In this list, the first preference row is the night mode switch.
        settings.getListView().getChildAt(0).performClick();
        idle();

        assertTrue(PrefManager.getInstance(app).getPreferences("activate_night_mode", false));
        assertNotSame(oldMain, main.get());
        assertFalse(isLight(main.get()));
    }
}
