/*
 * Serves two screens with one debounced click class. Each constructor wraps its activity's copy
 * handler in an OnClickListener, and doClick runs whichever one was stored.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlatia.masejati.ui.activity.DecorationActivity;
import com.zenlatia.masejati.ui.activity.DecorationActivity_ViewBinding;
import com.zenlatia.masejati.ui.activity.MessagesPagerActivity;
import com.zenlatia.masejati.ui.activity.MessagesPagerActivity_ViewBinding;

/**
 * Set on img_copy by DecorationActivity_ViewBinding and on img_pa_copy by
 * MessagesPagerActivity_ViewBinding. DecorationActivity's
 * onCopyImageClicked takes no view, MessagesPagerActivity's takes the clicked view.
 */
public class CopyImageClickListener extends DebouncingOnClickListener {

    public View.OnClickListener action;

    public CopyImageClickListener(DecorationActivity_ViewBinding binding, DecorationActivity target) {
        // The lambda drops the view, because this handler takes no parameter.
        this.action = v -> target.onCopyImageClicked();
    }

    public CopyImageClickListener(MessagesPagerActivity_ViewBinding binding, MessagesPagerActivity target) {
        // The method reference passes the tapped view through unchanged.
        this.action = target::onCopyImageClicked;
    }

    @Override
    public void doClick(View v) {
        // Runs only when no other debounced click was handled in the same frame.
        action.onClick(v);
    }
}
