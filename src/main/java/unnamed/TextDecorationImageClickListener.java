/*
 * Sends taps on the pager's decorate icon to the activity, together with the tapped view. A repeat
 * tap is dropped by the debouncing base until its posted reset has run.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlatia.masejati.ui.activity.MessagesPagerActivity;
import com.zenlatia.masejati.ui.activity.MessagesPagerActivity_ViewBinding;

/**
 * Set by MessagesPagerActivity_ViewBinding on img_pa_text_decorate.
 * Forwards the click to MessagesPagerActivity.onTextDecorationImageClicked.
 */
public class TextDecorationImageClickListener extends DebouncingOnClickListener {

    public MessagesPagerActivity target;

    public TextDecorationImageClickListener(MessagesPagerActivity_ViewBinding binding, MessagesPagerActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The target is read on each tap, so reassigning the public field redirects later taps.
        target.onTextDecorationImageClicked(v);
    }
}
