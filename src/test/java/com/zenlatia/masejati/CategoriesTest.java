/*
 * Checks the category grid on Main's first page and the tap that opens the category tabs at the
 * same position. It also checks that a tabs screen rebuilt from saved state shows the same
 * category. The h3000dp qualifier gives a very tall screen, so every row of the grid and the
 * message lists is laid out and reachable through getChildAt.
 */
package com.zenlatia.masejati;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlatia.masejati.ui.activity.CategoriesTabsActivity;
import com.zenlatia.masejati.ui.activity.MainActivity;
import com.zenlatia.masejati.ui.fragment.CategoriesFragment;
import com.zenlatia.masejati.ui.fragment.MessagesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Categories: the grid on Main tab 0 and the category tabs it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class CategoriesTest extends MessageTestSupport {

    @Test
    public void gridShowsCountsAndTapOpensTabsAtThatCategory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CategoriesFragment grid = (CategoriesFragment) main.mainPagerAdapter.getItem(0);
        // Waits until four category rows exist, one for each distinct name.
        RecyclerView rv = awaitRows(() -> grid.recyclerCategories, 4);

        // grouped by name: العيد(2), تهاني(1), حب(3), صداقة(4), four messages each
        assertEquals("تهاني", text(rv.getChildAt(1), R.id.tv_adapter_category_row_name));
        assertEquals("4", text(rv.getChildAt(1), R.id.tv_adapter_category_row_count));
        // Robolectric records the start instead of running it, so the test builds the tabs screen
        // from the recorded Intent.
        rv.getChildAt(1).performClick();
        Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(CategoriesTabsActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<CategoriesTabsActivity> controller = Robolectric.buildActivity(CategoriesTabsActivity.class, next).setup();
        CategoriesTabsActivity tabs = controller.get();
        // Waits until the selected tab reaches position 1, the row that was tapped.
        await(() -> tabs.tabLayout.getSelectedTabPosition() == 1);
        assertEquals(4, tabs.tabLayout.getTabCount());
        assertEquals("تهاني", tabs.tabLayout.getTabAt(1).getText().toString());
        MessagesFragment list = (MessagesFragment) tabs.pagerAdapter.getCurrentFragment();
        // The current page lists the four messages whose MSG_CAT is 1.
        assertEquals(messages("MSG_CAT", 1), shownMessages(awaitRows(() -> list.recyclerMessages, 4)));

        // the process was let go while away: a new screen from the saved state finds each restored
        // list under its own tab
        Bundle saved = new Bundle();
        // The new screen is built from the same Intent plus this bundle, as after the process is
        // recreated.
        controller.saveInstanceState(saved);
        CategoriesTabsActivity again = Robolectric.buildActivity(CategoriesTabsActivity.class, next).setup(saved).get();
        await(() -> again.pagerAdapter != null && again.tabLayout.getSelectedTabPosition() == 1);
        // categoryId 1 on the current page shows that the restored fragment kept its category, not
        // just that the selected tab is right.
        assertEquals(1, ((MessagesFragment) again.pagerAdapter.getCurrentFragment()).categoryId);
    }
}
