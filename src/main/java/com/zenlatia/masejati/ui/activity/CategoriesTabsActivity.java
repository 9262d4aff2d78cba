/*
 * Tabbed category browser. onCreate reads the starting tab from the intent and starts a categories
 * cursor load. When the cursor arrives, a pager adapter is built from it, the tabs are tied to the
 * pager, and the starting tab is selected shortly afterwards. Selecting a tab passes its position
 * to the adapter and refreshes the current fragment. The day/night menu item flips the stored
 * theme, updates its own icon and title, and posts an event that makes subscribed screens, this
 * one included, recreate themselves.
 */
package com.zenlatia.masejati.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.app.Init;
import com.zenlatia.masejati.bus.BusProvider;
import com.zenlatia.masejati.database.CustomCursorLoader;
import com.zenlatia.masejati.event.AppThemeChangeEvent;
import com.zenlatia.masejati.ui.adapter.CategoriesTabsPagerAdapter;
import com.zenlatia.masejati.ui.fragment.BaseViewStubFragment;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Subscribe;

import org.jetbrains.annotations.NotNull;

import unnamed.CategoryTabReselectListener;

public class CategoriesTabsActivity extends BaseActivity implements CustomCursorLoader.CursorLoaderCallBak,
        TabLayout.BaseOnTabSelectedListener {


    @BindView(R.id.vp_categories)
    public ViewPager viewPager;

    @BindView(R.id.tl_categories)
    public TabLayout tabLayout;

    public Menu menu;

    public CategoriesTabsPagerAdapter pagerAdapter;

    public int initialPosition;

    /**
     * Created along with the activity, but added to the tab layout only when the first tab is
     * reselected.
     */
    public CategoryTabReselectListener categoryTabReselectListener = new CategoryTabReselectListener(this);

    /**
     * Static way to refresh a given tab; it forwards to selectTab.
     */
    public static void refreshTab(CategoriesTabsActivity activity, TabLayout.Tab tab) {
        activity.selectTab(tab);
    }

    public static void start(@NotNull Context context, int position) {
        Intent starter = new Intent(context, CategoriesTabsActivity.class);
        starter.putExtra("position", position);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_categories);

        handleBusProviderRegistration(true);

        ButterKnife.bind(this);
        setUpToolBar();
        setToolbarTitle(R.string.title_activity_categories);
        setToolBarBack();

        // Falls back to DEFAULT_POSITION, 0, when the intent carries no position extra.
        initialPosition = getIntent().getIntExtra("position", DEFAULT_POSITION);

        // Results arrive in onCursorLoaderSuccess or onCursorLoaderFailure; until then
        // pagerAdapter is null and selectTab returns at once.
        CustomCursorLoader.newInstance(this)
                .setCallBack(this)
                .setCursorType(CustomCursorLoader.CursorType.CATEGORIES)
                .start();

    }

    @Override
    public void onCursorLoaderSuccess(final Cursor cursor) {
        pagerAdapter = new CategoriesTabsPagerAdapter(getSupportFragmentManager(), cursor);
        // The adapter receives the starting position before it is attached to the pager.
        pagerAdapter.setCurrentPosition(initialPosition);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Added after setupWithViewPager, so that later tab selections go through selectTab as
        // well.
        tabLayout.addOnTabSelectedListener(this);
        selectInitialTab(initialPosition);
    }

    public final void selectInitialTab(int position) {
        // Runs 100 ms later on the pager's queue; position must be lower than the number of loaded
        // tabs, because getTabAt returns null for an index out of range.
        viewPager.postDelayed(() -> {
            viewPager.setCurrentItem(position);
            tabLayout.getTabAt(position).select();
        }, 100);
    }

    @Override
    public void onCursorLoaderFailure() {
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_categories_tabs, menu);
        // The menu is kept so getDayNightMenuItem can find the item later; the update helpers need
        // this method to have run first.
        this.menu = menu;
        updateDayNightIcon();
        updateDayNightTitle();
        return super.onCreateOptionsMenu(menu);
    }

    public final MenuItem getDayNightMenuItem() {
        return menu.findItem(R.id.item_day_night);
    }

    public final void updateDayNightIcon() {
        // Icon and title show the mode a tap would switch to: in night mode the item shows the day
        // icon and the deactivate title.
        getDayNightMenuItem().setIcon(isDayNightModeActivated() ? R.drawable.ic_day_mode_selector : R.drawable.ic_night_mode_selector);
    }

    public final void updateDayNightTitle() {
        getDayNightMenuItem().setTitle(isDayNightModeActivated() ? R.string.item_day_night_deactivate : R.string.item_day_night);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_day_night:
                // Stores the flipped flag, applies the theme and updates the item, then posts the
                // event; this activity is subscribed as well, so it recreates itself after
                // posting.
                setDayNightModeActivated(!isDayNightModeActivated());
                activateDayNightMode();
                updateDayNightIcon();
                updateDayNightTitle();
                BusProvider.getInstance().post(new AppThemeChangeEvent());
                return true;
            default:
                // Other items return false, leaving them to default handling.
                return false;
        }

    }

    @Subscribe
    public void onAppThemeChanged(AppThemeChangeEvent event) {
        recreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handleBusProviderRegistration(false);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        selectTab(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Only reselecting the first tab refreshes it; other tabs ignore reselection. The first time,
        // CategoryTabReselectListener is also added; the tab layout keeps a listener once.
        if (tab.getPosition() != 0) return;
        selectTab(tab);
        tabLayout.addOnTabSelectedListener(categoryTabReselectListener);
    }

    public final void selectTab(TabLayout.Tab tab) {
        // Returns early before the cursor has loaded, and also when the adapter has no current
        // fragment to refresh.
        if (pagerAdapter == null) return;
        pagerAdapter.setCurrentPosition(tab.getPosition());
        BaseViewStubFragment currentFragment = pagerAdapter.getCurrentFragment();
        if (currentFragment == null) return;
        currentFragment.refresh();
    }

    @Override
    public void onBackPressed() {
        // Resets the shared static tab position to -1 before leaving the screen.
        Init.currentCategoryTabPosition = -1;
        super.onBackPressed();
    }
}
