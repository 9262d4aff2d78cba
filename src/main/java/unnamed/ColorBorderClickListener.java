/*
 * On each debounced tap, calls the stored TextToImageActivity's border-colour handler, with no
 * arguments.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlatia.masejati.ui.activity.TextToImageActivity;
import com.zenlatia.masejati.ui.activity.TextToImageActivity_ViewBinding;

/**
 * Set by TextToImageActivity_ViewBinding on img_color_border.
 * Forwards the click to TextToImageActivity.onColorBorderImageClicked.
 */
public class ColorBorderClickListener extends DebouncingOnClickListener {

    public TextToImageActivity target;

    public ColorBorderClickListener(TextToImageActivity_ViewBinding binding, TextToImageActivity target) {
        this.target = target;
    }

    /**
     * Reached through onClick only if no other debounced click was handled in the same frame, so a
     * double tap acts once.
     */
    @Override
    public void doClick(View v) {
        target.onColorBorderImageClicked();
    }
}
