package com.zenlatia.masejati.utils;

import android.app.Activity;
import android.content.Context;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.ui.customView.colorpicker.ColorPicker;

import unnamed.ColorPickedCallback;

/**
 * helper to select a color from many colors to use for various elements.
 */
public class ColorPickerUtils {
    /**
     * Show a color picker dialog to select a color
     *
     * @param context       activity context
     * @param currentColor  color to use first as selected
     * @param listener callback has selected color
     */
    public static void showColorPicker(Context context, final int currentColor,
                                            OnPickColorListener listener) {

        // The context is cast to Activity, so only an activity context works here.
        final ColorPicker colorPicker = new ColorPicker((Activity) context);
        // currentColor may be a color resource id or a color value. Only the colorPrimary id is
        // resolved to its color; any other value is used as it is.
        colorPicker.setTitle(Utils.getString(R.string.dialog_color_picker_title))
                .setOnFastChooseColorListener(new ColorPickedCallback(listener, colorPicker))
                .disableDefaultButtons(true)
                .setDefaultColorButton(currentColor == R.color.colorPrimary
                        ? UIUtils.getContextCompatColor(currentColor) : currentColor)
                .setColumns(5)
                .setRoundColorButton(true)
                .show();
    }

    /**
     * color types
     */
    public enum ColorType {COLOR1, COLOR2}

    /**
     * When need to know the new color
     */
    public interface OnPickColorListener {
        void onColorPicked(int color);
    }
}
