/*
 * Sends taps on the unhappy face to the fragment held in target, together with the tapped view.
 * Repeat taps are dropped by the debouncing base until its posted reset runs.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlatia.masejati.ui.fragment.FollowUsFragment;
import com.zenlatia.masejati.ui.fragment.FollowUsFragment_ViewBinding;

/**
 * Set by FollowUsFragment_ViewBinding on img_unhappy.
 * Forwards the click to FollowUsFragment.onUnhappyFaceClicked.
 */
public class UnhappyFaceClickListener extends DebouncingOnClickListener {

    public FollowUsFragment target;

    public UnhappyFaceClickListener(FollowUsFragment_ViewBinding binding, FollowUsFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // A null target at tap time throws NullPointerException here.
        target.onUnhappyFaceClicked(v);
    }
}
