/*
 * Serves two screens with one debounced class. Each constructor stores a View.OnClickListener
 * aimed at its own target, and doClick runs whichever one was stored, so no target field is kept.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlatia.masejati.ui.activity.DecorationActivity;
import com.zenlatia.masejati.ui.activity.DecorationActivity_ViewBinding;
import com.zenlatia.masejati.ui.activity.MessagesPagerActivity;
import com.zenlatia.masejati.ui.activity.MessagesPagerActivity_ViewBinding;

/**
 * Set on img_share by DecorationActivity_ViewBinding and on img_pa_share by
 * MessagesPagerActivity_ViewBinding. DecorationActivity's
 * onShareImageClicked takes no view, MessagesPagerActivity's takes the clicked view.
 */
public class ShareImageClickListener extends DebouncingOnClickListener {

    /**
     * Set once by whichever constructor ran. The target lives only inside this listener.
     */
    public View.OnClickListener action;

    public ShareImageClickListener(DecorationActivity_ViewBinding binding, DecorationActivity target) {
        // The lambda captures target, so a null target fails only when a tap arrives, with
        // NullPointerException.
        this.action = v -> target.onShareImageClicked();
    }

    public ShareImageClickListener(MessagesPagerActivity_ViewBinding binding, MessagesPagerActivity target) {
        // The method reference evaluates target at once, so a null target throws
        // NullPointerException during construction rather than on a tap.
        this.action = target::onShareImageClicked;
    }

    @Override
    public void doClick(View v) {
        action.onClick(v);
    }
}
