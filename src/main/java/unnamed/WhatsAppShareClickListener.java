/*
 * Sends taps on the decoration screen's WhatsApp share icon to the activity, without the view. A
 * second tap before the debounce reset has run is dropped.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlatia.masejati.ui.activity.DecorationActivity;
import com.zenlatia.masejati.ui.activity.DecorationActivity_ViewBinding;

/**
 * Set by DecorationActivity_ViewBinding on img_share_whatsapp.
 * Forwards the click to DecorationActivity.onShareWhatsAppImageClicked.
 */
public class WhatsAppShareClickListener extends DebouncingOnClickListener {

    public DecorationActivity target;

    public WhatsAppShareClickListener(DecorationActivity_ViewBinding binding, DecorationActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The target is read on each tap, so reassigning the public field redirects later taps.
        target.onShareWhatsAppImageClicked();
    }
}
