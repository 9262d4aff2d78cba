/*
 * Sends taps on the setup button to the splash activity, without the view. The debouncing base
 * ignores a repeat tap until its reset, posted to the view, has run.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlatia.masejati.ui.activity.SplashActivity;
import com.zenlatia.masejati.ui.activity.SplashActivity_ViewBinding;

/**
 * Set by SplashActivity_ViewBinding on btn_setup_msgs.
 * Forwards the click to SplashActivity.onSetupMessagesButtonClicked.
 */
public class SplashClickListener extends DebouncingOnClickListener {

    public SplashActivity target;

    public SplashClickListener(SplashActivity_ViewBinding binding, SplashActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // A null target at tap time throws NullPointerException here.
        target.onSetupMessagesButtonClicked();
    }
}
