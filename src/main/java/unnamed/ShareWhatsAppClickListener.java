/*
 * Sends taps on the WhatsApp share icon to the text-to-image activity, without the view. The
 * debouncing base runs doClick for the first tap and drops others until its reset has been posted
 * and run.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlatia.masejati.ui.activity.TextToImageActivity;
import com.zenlatia.masejati.ui.activity.TextToImageActivity_ViewBinding;

/**
 * Set by TextToImageActivity_ViewBinding on img_share_whatsapp.
 * Forwards the click to TextToImageActivity.onShareWhatsAppImageClicked.
 */
public class ShareWhatsAppClickListener extends DebouncingOnClickListener {

    public TextToImageActivity target;

    public ShareWhatsAppClickListener(TextToImageActivity_ViewBinding binding, TextToImageActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // A null target at tap time throws NullPointerException here.
        target.onShareWhatsAppImageClicked();
    }
}
