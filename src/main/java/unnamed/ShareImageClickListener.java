package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlatia.masejati.ui.activity.DecorationActivity;
import com.zenlatia.masejati.ui.activity.DecorationActivity_ViewBinding;
import com.zenlatia.masejati.ui.activity.MessagesPagerActivity;
import com.zenlatia.masejati.ui.activity.MessagesPagerActivity_ViewBinding;

/**
 * Set on img_share by DecorationActivity_ViewBinding and on img_pa_share by
 * MessagesPagerActivity_ViewBinding. Exactly one target is set; DecorationActivity's
 * onShareImageClicked takes no view, MessagesPagerActivity's takes the clicked view.
 */
public class ShareImageClickListener extends DebouncingOnClickListener {

    public DecorationActivity decorationTarget;
    public MessagesPagerActivity pagerTarget;

    public ShareImageClickListener(DecorationActivity_ViewBinding binding, DecorationActivity target) {
        this.decorationTarget = target;
    }

    public ShareImageClickListener(MessagesPagerActivity_ViewBinding binding, MessagesPagerActivity target) {
        this.pagerTarget = target;
    }

    @Override
    public void doClick(View v) {
        if (decorationTarget != null) {
            decorationTarget.onShareImageClicked();
        } else {
            pagerTarget.onShareImageClicked(v);
        }
    }
}
