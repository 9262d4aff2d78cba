/*
 * Reads the stored size, or 14 when none is stored, and maps it onto a SeekBar whose progress
 * 0..30 stands for 10..40 sp. Every move is previewed in a TextView. Only the OK button saves and
 * reports the bar's value; cancel leaves the stored size as it was.
 */
package com.zenlatia.masejati.ui.customView.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenlatia.masejati.entity.callback.TextSizeChangeListener;
import com.zenlatia.masejati.utils.PrefManager;

/**
 * Picks a text size in sp with a slider that previews the size. On OK the size is stored under
 * "font_size" and handed to the listener.
 */
public class TextSizeChangeDialog {
    public static final int MIN_SIZE = 10;
    public static final int MAX_SIZE = 40;

    public static void show(Context context, TextSizeChangeListener listener) {
        PrefManager prefManager = PrefManager.getInstance(context);
        int fontSize = prefManager.getPreferences(PrefManager.Keys.KEY_FONT_SIZE, 14);

        TextView tvSize = new TextView(context);
        tvSize.setGravity(Gravity.CENTER);
        SeekBar seekBar = new SeekBar(context);
        // SeekBar progress starts at 0, so the range is offset by MIN_SIZE: progress 4 means 14
        // sp.
        seekBar.setMax(MAX_SIZE - MIN_SIZE);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showSize(tvSize, progress + MIN_SIZE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        seekBar.setProgress(fontSize - MIN_SIZE);
        // Needed because setProgress fires no change when the value does not move. A stored 10
        // gives progress 0, the bar's starting value, so without this call the preview would stay
        // empty.
        showSize(tvSize, fontSize);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(tvSize);
        layout.addView(seekBar);

        new MaterialDialog.Builder(context)
                .customView(layout, true)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .onPositive((dialog, action) -> {
                    // Read from the bar when OK is pressed, so the last dragged position wins.
                    int size = seekBar.getProgress() + MIN_SIZE;
                    prefManager.setPreferences(PrefManager.Keys.KEY_FONT_SIZE, size);
                    listener.onTextSizeChanged(size);
                })
                .show();
    }

    /**
     * Sets the number and its size together, in sp, so the digit is drawn at the size it names and
     * follows the user's font scale.
     */
    public static void showSize(TextView tvSize, int size) {
        tvSize.setText(String.valueOf(size));
        tvSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
