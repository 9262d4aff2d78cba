/*
 * Receives the result of the awesome-apps load and updates AwesomeAppsActivity's views. Success
 * fills the list; failure and error go to the activity's own handlers.
 */
package unnamed;

import android.view.View;

import com.zenlatia.masejati.api.callback.AwesomeAppsCallback;
import com.zenlatia.masejati.entity.AwesomeApp;
import com.zenlatia.masejati.ui.activity.AwesomeAppsActivity;
import com.zenlatia.masejati.ui.adapter.AwesomeAppsAdapter;

import java.util.List;

/**
 * Shows the loaded apps, the empty state for an empty list, or the unknown-error snackbar.
 */
public class AwesomeAppsListCallback implements AwesomeAppsCallback {

    public AwesomeAppsActivity activity;

    public AwesomeAppsListCallback(AwesomeAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<AwesomeApp> entities) {
        // A new adapter is built for each result. All three layouts are set so the list replaces
        // whichever of the progress or empty views was showing.
        activity.listView.setAdapter(new AwesomeAppsAdapter(activity, entities));
        activity.layoutProgressWait.setVisibility(View.GONE);
        activity.layoutEmpty.setVisibility(View.GONE);
        activity.listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFail() {
        activity.showEmptyState();
    }

    @Override
    public void onError() {
        AwesomeAppsActivity.reportUnknownError(activity);
    }
}
