/*
 * Sends taps on the share icon to the text-to-image activity without the view. The debouncing base
 * drops repeat taps until its posted reset runs.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlatia.masejati.ui.activity.TextToImageActivity;
import com.zenlatia.masejati.ui.activity.TextToImageActivity_ViewBinding;

/**
 * Set by TextToImageActivity_ViewBinding on img_share.
 * Forwards the click to TextToImageActivity.onShareImageClicked.
 */
public class ShareClickListener extends DebouncingOnClickListener {

    public TextToImageActivity target;

    public ShareClickListener(TextToImageActivity_ViewBinding binding, TextToImageActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The target is read on each tap, so changing the public field redirects later taps.
        target.onShareImageClicked();
    }
}
