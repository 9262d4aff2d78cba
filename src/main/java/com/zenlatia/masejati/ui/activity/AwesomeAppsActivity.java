/*
 * Screen that lists apps fetched through AwesomeAppsService. onCreate binds the views, registers
 * on the event bus and sets up the toolbar, then calls loadAwesomeApps. When offline,
 * loadAwesomeApps shows the empty layout; otherwise it shows the progress layout and starts the
 * service with a callback that wraps this activity. showUnknownError and showEmptyState hide the
 * list and progress layouts in favour of the empty one. A theme change event recreates the screen,
 * and onDestroy unregisters it from the bus.
 */
package com.zenlatia.masejati.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.api.services.AwesomeAppsService;
import com.zenlatia.masejati.event.AppThemeChangeEvent;
import com.zenlatia.masejati.utils.NetworkUtils;
import com.zenlatia.masejati.utils.ToastUtil;
import com.squareup.otto.Subscribe;

import unnamed.AwesomeAppsListCallback;

public class AwesomeAppsActivity extends BaseActivity {

    @BindView(R.id.list_activity_awesome_apps)
    public ListView listView;

    @BindView(R.id.layout_empty_awesome_apps)
    public ConstraintLayout layoutEmpty;

    @BindView(R.id.layout_progress_wait)
    public ConstraintLayout layoutProgressWait;

    /**
     * Static way for code holding the activity to report a failure; it forwards to
     * showUnknownError.
     */
    public static void reportUnknownError(AwesomeAppsActivity activity) {
        activity.showUnknownError();
    }

    /**
     * Start the AwesomeAppsActivity.
     */
    public static void start(@NonNull Context context) {
        Intent starter = new Intent(context, AwesomeAppsActivity.class);
        context.startActivity(starter);
    }

    public final void loadAwesomeApps() {
        // The offline check comes before the progress layout is shown, so no spinner appears when
        // no request is made.
        if (!NetworkUtils.isOnline(context)) {
            showEmptyState();
            return;
        }
        layoutProgressWait.setVisibility(View.VISIBLE);
        // The progress layout stays visible until something else hides it, for example
        // showEmptyState.
        new AwesomeAppsService().start(new AwesomeAppsListCallback(this));
    }

    public final void showUnknownError() {
        ToastUtil.showSnackBar(context, R.string.json_response_msg_unknown_error);
        showEmptyState();
    }

    /**
     * Hides both the list and the progress layout so only the empty layout shows; used when
     * offline and after an error.
     */
    public final void showEmptyState() {
        listView.setVisibility(View.GONE);
        layoutProgressWait.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onAppThemeChanged(AppThemeChangeEvent event) {
        // recreate rebuilds the activity, so BaseActivity.onCreate reads the stored night-mode
        // flag and applies the theme again.
        recreate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_awesome_apps);
        // Binding must follow setContentView, because the fields are looked up in the inflated
        // layout, and must come before loadAwesomeApps, which uses them.
        ButterKnife.bind(this);
        handleBusProviderRegistration(true);

        setUpToolBar();
        setToolBarBack();
        setToolbarTitle(R.string.activity_awesome_apps_title);

        listView.setDrawSelectorOnTop(false);

        loadAwesomeApps();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so a destroyed screen no longer receives theme
        // events.
        handleBusProviderRegistration(false);
    }
}
