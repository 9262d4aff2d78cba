/*
 * Acts only when a user taps the tab that is already selected. Choosing another tab or leaving one
 * does nothing here.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.zenlatia.masejati.ui.activity.MainActivity;

/**
 * Refreshes the fragment of a reselected main tab.
 */
public class TabReselectListener implements TabLayout.OnTabSelectedListener {

    public MainActivity activity;

    public TabReselectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // TabLayout calls this only for the tab that was already selected, and the tab is passed
        // on unchanged.
        activity.updateForTab(tab);
    }
}
