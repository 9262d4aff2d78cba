/*
 * Builds a colour-choice dialog in builder style. The setters store options and return the same
 * picker. show() then turns COLORS into a GridLayout of swatch views, each backed by a
 * GradientDrawable, and shows the grid in a MaterialDialog. Tapping a swatch passes its COLORS
 * index and colour to the listener and then closes the dialog; cancelling calls the listener's
 * onCancel. The listener must be set before show(), since both paths call it.
 */
package com.zenlatia.masejati.ui.customView.colorpicker;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridLayout;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog with a grid of colour buttons. A tap reports the colour at once ("fast choose") and
 * closes the dialog. The button of the default colour gets a thick border.
 */
public class ColorPicker {
    /**
     * There are 25 entries. With the default 5 columns they fill 5 full rows, while setColumns(4)
     * gives 7 rows, the last holding a single swatch.
     */
    public static final int[] COLORS = {
            0xFFF44336, 0xFFE91E63, 0xFFFF4081, 0xFF9C27B0, 0xFF673AB7,
            0xFF3F51B5, 0xFF2196F3, 0xFF03A9F4, 0xFF00BCD4, 0xFF009688,
            0xFF4CAF50, 0xFF8BC34A, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFFC107,
            0xFFFF9800, 0xFFFF5722, 0xFF795548, 0xFF9E9E9E, 0xFF607D8B,
            0xFFB71C1C, 0xFF0D47A1, 0xFF1B5E20, 0xFF000000, 0xFFFFFFFF};

    public Activity activity;
    public String title;
    public OnFastChooseColorListener listener;
    public boolean disableDefaultButtons;
    /**
     * Left unset it stays 0. Every COLORS entry has a 0xFF alpha byte, so none matches and no
     * swatch gets the thick border.
     */
    public int defaultColor;
    public int columns = 5;
    public boolean roundColorButton;
    public MaterialDialog dialog;

    public ColorPicker(Activity activity) {
        this.activity = activity;
    }

    public ColorPicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public ColorPicker setOnFastChooseColorListener(OnFastChooseColorListener listener) {
        this.listener = listener;
        return this;
    }

    public ColorPicker disableDefaultButtons(boolean disableDefaultButtons) {
        this.disableDefaultButtons = disableDefaultButtons;
        return this;
    }

    public ColorPicker setDefaultColorButton(int color) {
        this.defaultColor = color;
        return this;
    }

    public ColorPicker setColumns(int columns) {
        this.columns = columns;
        return this;
    }

    public ColorPicker setRoundColorButton(boolean roundColorButton) {
        this.roundColorButton = roundColorButton;
        return this;
    }

    public void show() {
        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(columns);
        for (int i = 0; i < COLORS.length; i++) {
            // Copied into finals so the click lambda captures this swatch's index and colour; the
            // loop variable itself changes.
            final int position = i;
            final int color = COLORS[i];

            GradientDrawable shape = new GradientDrawable();
            shape.setShape(roundColorButton ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            shape.setColor(color);
            // The thin border keeps a white button visible on a white dialog.
            shape.setStroke(dp(color == defaultColor ? 3 : 1), Color.GRAY);

            View button = new View(activity);
            button.setBackground(shape);
            button.setOnClickListener(v -> {
                listener.setOnFastChooseColorListener(position, color);
                dismissDialog();
            });

            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = dp(40);
            params.height = dp(40);
            params.setMargins(dp(6), dp(6), dp(6), dp(6));
            grid.addView(button, params);
        }

        // The grid is wrapped in a scroll view so rows taller than the dialog stay reachable.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                .title(title)
                .customView(grid, true)
                .cancelListener(d -> listener.onCancel());
        if (!disableDefaultButtons) builder.negativeText(android.R.string.cancel);
        // Kept so that dismissDialog can close this dialog, whether after a tap or from
        // ColorPickedCallback on cancel. Before show() has run, dismissDialog does nothing.
        dialog = builder.show();
    }

    public void dismissDialog() {
        if (dialog != null) dialog.dismiss();
    }

    /**
     * Converts dp to pixels with the screen density and truncates the result. At density 1.5,
     * dp(40) gives 60 and dp(1) gives 1.
     */
    public int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }

    public interface OnFastChooseColorListener {
        void setOnFastChooseColorListener(int position, int color);

        void onCancel();
    }
}
