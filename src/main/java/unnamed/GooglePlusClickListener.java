/*
 * Sends taps on the Google+ follow row to the fragment held in target, together with the tapped
 * view. The debouncing base class ignores a tap that arrives before the previous tap's posted
 * reset has run.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlatia.masejati.ui.fragment.FollowUsFragment;
import com.zenlatia.masejati.ui.fragment.FollowUsFragment_ViewBinding;

/**
 * Set by FollowUsFragment_ViewBinding on tv_follow_g_plus.
 * Forwards the click to FollowUsFragment.onGooglePlusItemClicked.
 */
public class GooglePlusClickListener extends DebouncingOnClickListener {

    public FollowUsFragment target;

    public GooglePlusClickListener(FollowUsFragment_ViewBinding binding, FollowUsFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // A null target at tap time throws NullPointerException here.
        target.onGooglePlusItemClicked(v);
    }
}
