/*
 * Sends taps on the right-align icon to the text-to-image activity, without the view. The
 * debouncing base drops a repeat tap until its posted reset has run.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlatia.masejati.ui.activity.TextToImageActivity;
import com.zenlatia.masejati.ui.activity.TextToImageActivity_ViewBinding;

/**
 * Set by TextToImageActivity_ViewBinding on img_text_align_right.
 * Forwards the click to TextToImageActivity.onTextAlignRightImageClicked.
 */
public class TextAlignRightClickListener extends DebouncingOnClickListener {

    public TextToImageActivity target;

    public TextAlignRightClickListener(TextToImageActivity_ViewBinding binding, TextToImageActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The target is read on each tap, so a null target at that point throws
        // NullPointerException.
        target.onTextAlignRightImageClicked();
    }
}
