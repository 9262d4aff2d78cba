/*
 * Passes taps on the happy face to the fragment held in target, together with the tapped view.
 * Repeat taps are dropped by the debouncing base class until its reset, posted to the view's
 * queue, has run.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlatia.masejati.ui.fragment.FollowUsFragment;
import com.zenlatia.masejati.ui.fragment.FollowUsFragment_ViewBinding;

/**
 * Set by FollowUsFragment_ViewBinding on img_happy.
 * Forwards the click to FollowUsFragment.onHappyFaceClicked.
 */
public class HappyFaceClickListener extends DebouncingOnClickListener {

    public FollowUsFragment target;

    public HappyFaceClickListener(FollowUsFragment_ViewBinding binding, FollowUsFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The view is passed on as received.
        target.onHappyFaceClicked(v);
    }
}
