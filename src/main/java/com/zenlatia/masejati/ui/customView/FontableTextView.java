package com.zenlatia.masejati.ui.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.utils.TypeFaceUtil;

/**
 * TextView that takes its font from assets/fonts, named by the app:font_name attribute in the
 * layout. Without the attribute it keeps the default font.
 */
public class FontableTextView extends AppCompatTextView {

    public FontableTextView(Context context) {
        super(context);
    }

    public FontableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypeFaceUtil.setCustomFont(this, context, attrs, R.styleable.FontableTextView, R.styleable.FontableTextView_font_name);
    }

    public FontableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypeFaceUtil.setCustomFont(this, context, attrs, R.styleable.FontableTextView, R.styleable.FontableTextView_font_name);
    }
}
