/*
 * On each debounced tap, calls the stored DecorationActivity's decoration-button handler, with no
 * arguments.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlatia.masejati.ui.activity.DecorationActivity;
import com.zenlatia.masejati.ui.activity.DecorationActivity_ViewBinding;

/**
 * Set by DecorationActivity_ViewBinding on btn_decoration.
 * Forwards the click to DecorationActivity.onDecorationButtonClicked.
 */
public class DecorationButtonClickListener extends DebouncingOnClickListener {

    public DecorationActivity target;

    public DecorationButtonClickListener(DecorationActivity_ViewBinding binding, DecorationActivity target) {
        this.target = target;
    }

    /**
     * Reached through onClick only if no other debounced click was handled in the same frame, so a
     * double tap acts once.
     */
    @Override
    public void doClick(View v) {
        target.onDecorationButtonClicked();
    }
}
