/*
 * Sends taps on the text-size icon to the text-to-image activity, without the view. A quick second
 * tap is dropped by the debouncing base until its posted reset runs.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlatia.masejati.ui.activity.TextToImageActivity;
import com.zenlatia.masejati.ui.activity.TextToImageActivity_ViewBinding;

/**
 * Set by TextToImageActivity_ViewBinding on img_text_size.
 * Forwards the click to TextToImageActivity.onTextSizeImageClicked.
 */
public class TextSizeClickListener extends DebouncingOnClickListener {

    public TextToImageActivity target;

    public TextSizeClickListener(TextToImageActivity_ViewBinding binding, TextToImageActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The target is read on each tap, so a null target at that point throws
        // NullPointerException.
        target.onTextSizeImageClicked();
    }
}
