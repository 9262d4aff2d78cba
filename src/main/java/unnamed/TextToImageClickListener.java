/*
 * Sends taps on the pager's text-to-image icon to the activity, together with the tapped view. The
 * debouncing base ignores a repeat tap until its reset, posted to the view, has run.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlatia.masejati.ui.activity.MessagesPagerActivity;
import com.zenlatia.masejati.ui.activity.MessagesPagerActivity_ViewBinding;

/**
 * Set by MessagesPagerActivity_ViewBinding on img_pa_text_to_image.
 * Forwards the click to MessagesPagerActivity.onTextToImageClicked.
 */
public class TextToImageClickListener extends DebouncingOnClickListener {

    public MessagesPagerActivity target;

    public TextToImageClickListener(MessagesPagerActivity_ViewBinding binding, MessagesPagerActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The target is read on each tap, so reassigning the public field redirects later taps.
        target.onTextToImageClicked(v);
    }
}
