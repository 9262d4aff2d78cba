/*
 * Shared base for the app's screens. onCreate caches the activity, preferences, ad helper,
 * fragment manager and database handler in fields, then applies the day/night theme read from
 * preferences. The ad helper is a shared instance: its context is reset to the visible activity on
 * resume and released on destroy. Subclasses must call setUpToolBar before setToolbarTitle or
 * setToolBarBack, since both use the toolbar field. handleBusProviderRegistration lets a subclass
 * register on the bus in onCreate and unregister in onDestroy.
 */
package com.zenlatia.masejati.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.app.Init;
import com.zenlatia.masejati.bus.BusProvider;
import com.zenlatia.masejati.database.DataBaseHandler;
import com.zenlatia.masejati.ui.adapter.MainPagerAdapter;
import com.zenlatia.masejati.ui.ads.nativeAd.manager.NativeAdManager;
import com.zenlatia.masejati.utils.AdHelper;
import com.zenlatia.masejati.utils.PrefManager;
import com.zenlatia.masejati.utils.ThemeUtils;
import com.squareup.otto.Bus;

@SuppressLint("Registered")
public abstract class BaseActivity extends AppCompatActivity {

    public BaseActivity context;

    public PrefManager prefManager;

    public AdHelper adHelper;

    public FragmentManager fragmentManager;

    /**
     * Fallback tab position, 0, for a subclass whose starting intent carries no position.
     */
    public final int DEFAULT_POSITION = 0;

    public Toolbar toolbar;

    public MainPagerAdapter mainPagerAdapter;

    public DataBaseHandler mDbHandler;

    static {
        // Runs once when the class loads, before any subclass inflates a layout, so AppCompat can
        // load vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);

        context = this;

        prefManager = PrefManager.getInstance(context);

        adHelper = AdHelper.getInstance().withContext(context);

        fragmentManager = getSupportFragmentManager();

        mDbHandler = DataBaseHandler.getInstance(context);

        // The static flag is read again from preferences on every activity creation, so
        // activateDayNightMode applies the stored choice; it is false until the user first
        // switches the mode.
        Init.dayNightModeActivated = prefManager.getPreferences("activate_night_mode", false);

        activateDayNightMode();
    }

    @Override
    public void onPause() {
        // Applies the fade transition when this screen is left as well as when it opens.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        super.onPause();
        adHelper.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The helper is shared: it builds its ads from the activity on screen.
        adHelper.withContext(context);
        adHelper.resume();
    }

    @Override
    public void onDestroy() {
        // The helper lives in the process and is shared: an activity ends only the banner built in
        // it, and lets go of the helper's context unless another activity took it over.
        if (adHelper.adView != null && adHelper.adView.getContext() == this) adHelper.destroy();
        if (adHelper.context == this) adHelper.withContext(null).interstitialAd = null;
        NativeAdManager.getInstance().destroyDisposables();
        super.onDestroy();

    }

    public void setUpToolBar() {
        toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
    }

    public void loadInterstitialAd() {
        adHelper.loadInterstitialAd();
    }

    public void showInterstitialAd() {
        adHelper.showInterstitial();
    }

    public void loadBannerAd() {
        adHelper.loadAdView();
    }

    public void setToolbarTitle(final String title) {
        // The title is set 100 ms later through the toolbar's message queue rather than at once;
        // toolbar must already be set by setUpToolBar.
        toolbar.postDelayed(() -> toolbar.setTitle(title), 100);
    }

    public void setToolbarTitle(@StringRes int stringRes) {
        setToolbarTitle(getString(stringRes));
    }

    public void activateDayNightMode() {
        applyTheme(isDayNightModeActivated());
    }

    public void applyTheme(boolean activated) {
        ThemeUtils.applyTheme(context, activated);
    }

    public boolean isDayNightModeActivated() {
        return Init.dayNightModeActivated;
    }

    public void setDayNightModeActivated(boolean activated) {
        // Updates the static flag and the stored preference together but does not apply the theme,
        // so callers follow this with activateDayNightMode.
        Init.dayNightModeActivated = activated;
        prefManager.setPreferences("activate_night_mode", activated);
    }

    public void setToolBarBack() {
        toolbar.setNavigationIcon(ContextCompat.getDrawable(context, R.drawable.ic_arrow_back_white_24dp));
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    public void handleBusProviderRegistration(boolean registration) {
        Bus mBus = BusProvider.getInstance();
        // With no bus, both registration and unregistration do nothing.
        if (mBus == null) return;
        if (registration) {
            mBus.register(this);
        } else {
            mBus.unregister(this);
        }
    }

}
