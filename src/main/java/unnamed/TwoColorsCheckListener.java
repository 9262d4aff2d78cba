/*
 * Passes each checked-state change of the two-colors button to the activity. It is not debounced
 * and fires on unchecking and on setChecked calls as well as on user taps.
 */
package unnamed;

import android.widget.CompoundButton;

import com.zenlatia.masejati.ui.activity.TextToImageActivity;
import com.zenlatia.masejati.ui.activity.TextToImageActivity_ViewBinding;

/**
 * Set by TextToImageActivity_ViewBinding on rb_two_colors.
 * Forwards the change to TextToImageActivity.onColorFillTypeSelected.
 */
public class TwoColorsCheckListener implements CompoundButton.OnCheckedChangeListener {

    public TextToImageActivity target;

    public TwoColorsCheckListener(TextToImageActivity_ViewBinding binding, TextToImageActivity target) {
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button is passed along with the state because SingleColorCheckListener calls the
        // same method.
        target.onColorFillTypeSelected(buttonView, isChecked);
    }
}
