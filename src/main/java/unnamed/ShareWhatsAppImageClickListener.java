/*
 * Sends taps on the pager's WhatsApp share icon to the activity, together with the tapped view. A
 * second tap that arrives before the debounce reset has run never reaches doClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlatia.masejati.ui.activity.MessagesPagerActivity;
import com.zenlatia.masejati.ui.activity.MessagesPagerActivity_ViewBinding;

/**
 * Set by MessagesPagerActivity_ViewBinding on img_pa_share_whatsapp.
 * Forwards the click to MessagesPagerActivity.onShareWhatsAppImageClicked.
 */
public class ShareWhatsAppImageClickListener extends DebouncingOnClickListener {

    public MessagesPagerActivity target;

    public ShareWhatsAppImageClickListener(MessagesPagerActivity_ViewBinding binding, MessagesPagerActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The target is read on each tap, so reassigning the public field changes where later taps
        // go.
        target.onShareWhatsAppImageClicked(v);
    }
}
