package com.zenlatia.masejati.ui.customView.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import me.zhanghai.android.materialprogressbar.IndeterminateCircularProgressDrawable;

/**
 * Button that can switch to a loading state: disabled, with a spinning progress circle before its
 * text, so it can't be pressed again while the work runs.
 */
public class ProgressButton extends AppCompatButton {

    public ProgressButton(Context context) {
        super(context);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void enableLoadingState() {
        setEnabled(false);
        IndeterminateCircularProgressDrawable progress = new IndeterminateCircularProgressDrawable(getContext());
        // Sized to the text line and tinted like the text.
        progress.setBounds(0, 0, getLineHeight(), getLineHeight());
        progress.setTint(getCurrentTextColor());
        setCompoundDrawables(progress, null, null, null);
        progress.start();
    }

    /**
     * Back to a plain, clickable button, e.g. after the download failed.
     */
    public void disableLoadingState() {
        setCompoundDrawables(null, null, null, null);
        setEnabled(true);
    }
}
