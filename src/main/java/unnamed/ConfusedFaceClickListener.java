/*
 * On each debounced tap, calls the stored FollowUsFragment's confused-face handler and passes it
 * the tapped view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlatia.masejati.ui.fragment.FollowUsFragment;
import com.zenlatia.masejati.ui.fragment.FollowUsFragment_ViewBinding;

/**
 * Set by FollowUsFragment_ViewBinding on img_confused.
 * Forwards the click to FollowUsFragment.onConfusedFaceClicked.
 */
public class ConfusedFaceClickListener extends DebouncingOnClickListener {

    public FollowUsFragment target;

    public ConfusedFaceClickListener(FollowUsFragment_ViewBinding binding, FollowUsFragment target) {
        this.target = target;
    }

    /**
     * Reached through onClick only if no other debounced click was handled in the same frame, so a
     * double tap acts once.
     */
    @Override
    public void doClick(View v) {
        target.onConfusedFaceClicked(v);
    }
}
