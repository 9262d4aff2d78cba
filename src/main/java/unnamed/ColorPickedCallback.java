package unnamed;

import com.zenlatia.masejati.ui.customView.colorpicker.ColorPicker;
import com.zenlatia.masejati.utils.ColorPickerUtils;

/**
 * Hands a tapped colour to the caller; a cancelled picker is closed.
 */
public class ColorPickedCallback implements ColorPicker.OnFastChooseColorListener {

    public ColorPickerUtils.OnPickColorListener listener;
    public ColorPicker colorPicker;

    public ColorPickedCallback(ColorPickerUtils.OnPickColorListener listener, ColorPicker colorPicker) {
        this.listener = listener;
        this.colorPicker = colorPicker;
    }

    @Override
    public void setOnFastChooseColorListener(int position, int color) {
        // The picker closes itself after a fast choice.
        listener.onColorPicked(color);
    }

    @Override
    public void onCancel() {
        colorPicker.dismissDialog();
    }
}
