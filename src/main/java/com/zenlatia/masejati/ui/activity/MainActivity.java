/*
 * Runs the main screen: a tab strip over a ViewPager of message pages, a navigation drawer, and a
 * frame that can hold one replacement fragment. onCreate binds the views, wires toolbar, drawer,
 * pager and tabs, then queues a tab selection. Every tab change goes through updateForTab, which
 * keeps the drawer's checked item and the adapter's position in step and refreshes the visible
 * page. fragmentShown and setContentVisibility decide whether pager or frame is visible, and back
 * presses close the drawer, then return to the first tab, then leave.
 */
package com.zenlatia.masejati.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.event.AppThemeChangeEvent;
import com.zenlatia.masejati.ui.adapter.MainPagerAdapter;
import com.zenlatia.masejati.ui.fragment.BaseViewStubFragment;
import com.zenlatia.masejati.ui.fragment.FollowUsFragment;
import com.zenlatia.masejati.ui.fragment.SettingsFragment;
import com.zenlatia.masejati.utils.AppUpdateUtil;
import com.zenlatia.masejati.utils.RateHelper;
import com.zenlatia.masejati.utils.ShowcaseViewUtil;
import com.zenlatia.masejati.utils.Utils;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Subscribe;

import org.jetbrains.annotations.NotNull;

import unnamed.MainDrawerListener;
import unnamed.TabReselectListener;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, TabLayout.OnTabSelectedListener {

    @BindView(R.id.tab_layout) public TabLayout tabLayout;
    @BindView(R.id.main_vp) public ViewPager viewPager;
    @BindView(R.id.fl_container) public FrameLayout flContainer;
    @BindView(R.id.nav_view) public NavigationView navigationView;
    @BindView(R.id.drawer_layout) public DrawerLayout drawerLayout;

    /**
     * Set by the drawer only for the settings and follow-us items; the other items leave it
     * unchanged.
     */
    public Fragment currentFragment;

    /**
     * Cached copy of the "showcase_awesome_apps_learned" preference, reread each time the menu
     * item is tapped.
     */
    public boolean awesomeAppsLearned = false;
    public int selectedMenuItemId = 0;
    /**
     * True while the frame shows a fragment from showFragment; resetToCategories clears it, and
     * onBackPressed reads it.
     */
    public boolean fragmentShown;
    public boolean navigationItemSelected = false;

    public static void start(@NonNull Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Recreating the activity rebuilds every view, so the new theme takes effect.
     */
    @Subscribe
    @SuppressWarnings("unused")
    public void onAppThemeChanged(AppThemeChangeEvent event) {
        recreate();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only on tab 0 with no fragment shown does it leave the
        // activity; otherwise it restores the pager and queues tab 0.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (viewPager.getCurrentItem() == 0 && !fragmentShown) {
            super.onBackPressed();
        } else {
            resetToCategories();
            selectTabAt(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView and come before the setup calls below, since they all
        // use the bound views.
        ButterKnife.bind(this);
        handleBusProviderRegistration(true);

        RateHelper.start(this);
        AppUpdateUtil.check(this);

        // Toolbar setup runs before setUpNavView, which passes the toolbar to the drawer toggle.
        setUpToolBar();
        setUpNavView();
        setUpDrawerListener();
        setUpViewPager();

        alignMenuTitles();

        // setUpViewPager has already queued tab 0; this second delayed post runs after it, so a
        // tab named in the intent wins. For example, an intent carrying NEW shows tab 0, then tab
        // 1.
        selectInitialTab();

        loadBannerAd();
        loadInterstitialAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate, so theme events stop reaching this activity
        // once it is destroyed.
        handleBusProviderRegistration(false);
    }

    /**
     * Only records the chosen id, and for two items a new fragment, then closes the drawer.
     * Returning false tells NavigationView not to mark the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        navigationItemSelected = true;

        switch (item.getItemId()) {
            case R.id.action_categories:
                selectedMenuItemId = R.id.action_categories;
                break;

            case R.id.action_new_messages:
                selectedMenuItemId = R.id.action_new_messages;
                break;

            case R.id.action_top_messages:
                selectedMenuItemId = R.id.action_top_messages;
                break;

            case R.id.action_favorites:
                selectedMenuItemId = R.id.action_favorites;
                break;

            case R.id.action_decoration:
                selectedMenuItemId = R.id.action_decoration;
                break;

            case R.id.action_text_to_image:
                selectedMenuItemId = R.id.action_text_to_image;
                break;

            case R.id.action_settings:
                selectedMenuItemId = R.id.action_settings;
                currentFragment = new SettingsFragment();
                break;

            case R.id.action_our_apps:
                selectedMenuItemId = R.id.action_our_apps;
                break;

            case R.id.action_rate_app:
                selectedMenuItemId = R.id.action_rate_app;
                break;

            case R.id.action_send_suggestions:
                selectedMenuItemId = R.id.action_send_suggestions;
                break;

            case R.id.action_share_app:
                selectedMenuItemId = R.id.action_share_app;
                break;

            case R.id.action_follow_us:
                selectedMenuItemId = R.id.action_follow_us;
                currentFragment = new FollowUsFragment();
                break;
        }

        drawerLayout.closeDrawer(GravityCompat.START);
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.item_awesome_apps:
                awesomeAppsLearned = prefManager.getPreferences("showcase_awesome_apps_learned", false);

                if (awesomeAppsLearned) {
                    AwesomeAppsActivity.start(context);
                } else {
                    View awesomeAppsItem = findViewById(R.id.item_awesome_apps);

                    // On first use a showcase points at the menu item. Its callback saves the flag
                    // and opens the screen, so later taps skip the showcase.
                    ShowcaseViewUtil.setupMaterialShowCaseViewWithListener(context, awesomeAppsItem, R.string.showcase_awesome_apps_content,
                        "0", "showcase_awesome_apps_learned", () -> {
                            awesomeAppsLearned = true;
                            prefManager.setPreferences("showcase_awesome_apps_learned", true);
                            AwesomeAppsActivity.start(context);
                        });
                }

                return true;

            case R.id.item_search:
                SearchActivity.start(context);

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting any tab except the first does nothing.
        if (tab.getPosition() != 0) {
            return;
        }

        updateForTab(tab);
        tabLayout.addOnTabSelectedListener(new TabReselectListener(this));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        updateForTab(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        //ignore
    }

    /**
     * The toggle is a drawer listener, and syncState matches the toolbar's drawer indicator to the
     * drawer's current open or closed state. resetToCategories then starts the screen on the
     * pager.
     */
    public void setUpNavView() {
        navigationView.setNavigationItemSelectedListener(this);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.masejati_app_name, R.string.masejati_app_name);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        resetToCategories();
    }

    public final void setUpDrawerListener() {
        drawerLayout.addDrawerListener(new MainDrawerListener(this));
    }

    public final void setUpViewPager() {
        mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mainPagerAdapter);

        // Keeps up to four pages on each side of the current one alive instead of letting the
        // pager destroy them.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(this);

        selectTabAt(0);
    }

    public final void alignMenuTitles() {
        Menu navMenu = navigationView.getMenu();
        // Menu.getItem covers only top-level items, so the contact-us submenu's items need their
        // own pass.
        SubMenu contactUsMenu = navMenu.findItem(R.id.action_contact_us).getSubMenu();
        alignMenuItemTitles(navMenu);
        alignMenuItemTitles(contactUsMenu);
    }

    /**
     * The "main_tab_name" extra is a MainTabName whose ordinal is the tab index, e.g. TOP50 gives
     * 2. A missing value gives 0, and any exception is printed and ignored.
     */
    public final void selectInitialTab() {
        try {
            Bundle extras = getIntent().getExtras();

            if (extras != null && !extras.isEmpty()) {
                MainTabName mainTabName = (MainTabName) extras.getSerializable("main_tab_name");
                int tabIndex = mainTabName != null ? mainTabName.ordinal() : 0;
                selectTabAt(tabIndex);
            } else {
                selectTabAt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void alignMenuItemTitles(@NotNull Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            // align the item title to the opposite side
            SpannableString newTitle = new SpannableString(menuItem.getTitle());
            // ALIGN_OPPOSITE puts the whole title on the side opposite the text direction, the
            // right edge in left-to-right layouts.
            newTitle.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, newTitle.length(), 0);
            menuItem.setTitle(newTitle);
        }
    }

    /**
     * Shows tabs and pager, hides the frame, checks the categories item and restores the app-name
     * title. Clearing fragmentShown lets the next back press on tab 0 leave the activity.
     */
    public final void resetToCategories() {
        setContentVisibility(true);
        navigationView.setCheckedItem(R.id.action_categories);
        setToolbarTitle(R.string.masejati_app_name);
        fragmentShown = false;
    }

    public final void selectTabAt(int position) {
        // Runs on the UI thread after 100 ms, moving the pager and selecting the matching tab,
        // which sends onTabSelected to updateForTab.
        tabLayout.postDelayed(() -> {
            viewPager.setCurrentItem(position);
            tabLayout.getTabAt(position).select();
        }, 100);
    }

    public final void updateForTab(TabLayout.Tab tab) {
        // Returns early while setUpViewPager has not yet created the adapter.
        if (mainPagerAdapter == null) {
            return;
        }

        // Positions 0–3 map to their drawer items; any other position leaves the checked item as
        // it was.
        switch (tab.getPosition()) {
            case 0:
                navigationView.setCheckedItem(R.id.action_categories);
                break;

            case 1:
                navigationView.setCheckedItem(R.id.action_new_messages);
                break;

            case 2:
                navigationView.setCheckedItem(R.id.action_top_messages);
                break;

            case 3:
                navigationView.setCheckedItem(R.id.action_favorites);
                break;
        }

        // The adapter must hear the new position first, since getCurrentFragment then returns that
        // position's page, if one exists, to refresh.
        mainPagerAdapter.setCurrentPosition(tab.getPosition());
        BaseViewStubFragment currentFragment = mainPagerAdapter.getCurrentFragment();
        if (currentFragment == null) {
            return;
        }

        currentFragment.refresh();
    }

    /**
     * Replaces whatever the frame held and marks a fragment as shown. Visibility is not changed
     * here: the frame appears only after setContentVisibility(false).
     */
    public final void showFragment(Fragment fragment, String title) {
        fragmentManager.beginTransaction().replace(R.id.fl_container, fragment, title).commit();
        fragmentShown = true;
    }

    /**
     * true shows tabs and pager and hides the frame; false does the reverse, so exactly one of the
     * two is visible.
     */
    public final void setContentVisibility(boolean contentState) {
        tabLayout.setVisibility(contentState ? View.VISIBLE : View.GONE);
        viewPager.setVisibility(contentState ? View.VISIBLE : View.GONE);
        flContainer.setVisibility(contentState ? View.GONE : View.VISIBLE);
    }

    /**
     * Constants are declared in tab order because selectInitialTab uses ordinal() as the tab
     * index, so reordering them changes which tab an intent opens.
     */
    public enum MainTabName {
        CATEGORIES(R.string.main_tab_name_categories),
        NEW(R.string.main_tab_name_new),
        TOP50(R.string.main_tab_name_top50),
        FAVORITE(R.string.main_tab_name_favorite),
        ;

        public int titleResId;

        MainTabName(int titleResId) {
            this.titleResId = titleResId;
        }

        @NotNull
        public String getResTitle() {
            return Utils.getString(titleResId);
        }
    }
}
