/*
 * A tab listener that acts only on reselection, handing the activity and the tab to
 * CategoriesTabsActivity.refreshTab.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.zenlatia.masejati.ui.activity.CategoriesTabsActivity;

/**
 * Refreshes the messages of a reselected category tab.
 */
public class CategoryTabReselectListener implements TabLayout.OnTabSelectedListener {

    public CategoriesTabsActivity activity;

    public CategoryTabReselectListener(CategoriesTabsActivity activity) {
        this.activity = activity;
    }

    /**
     * Selecting or leaving a tab does nothing here.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // refreshTab is static, so the activity is passed in explicitly.
        CategoriesTabsActivity.refreshTab(activity, tab);
    }
}
