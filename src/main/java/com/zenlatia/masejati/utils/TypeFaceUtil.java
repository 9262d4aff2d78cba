/*
 * Applies fonts from the app's fonts asset folder to text views, reading the font file name either
 * from a styled XML attribute or directly from the caller. Loaded Typefaces are kept in a shared
 * cache of soft references keyed by file name. Each font is read from assets once and is rebuilt
 * only after the garbage collector clears its reference.
 */
package com.zenlatia.masejati.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.util.Hashtable;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class TypeFaceUtil {
    /**
     * Soft references let memory pressure drop unused fonts; loadTypeface locks this table for the
     * whole lookup and load.
     */
    public static final Hashtable<String, SoftReference<Typeface>> fontCache = new Hashtable<>();

    /**
     * attribute is an index into attributeSet; the TypedArray is recycled after the font has been
     * applied.
     */
    public static void setCustomFont(View view, @NotNull Context context, AttributeSet attrs, int[] attributeSet, int attribute) {
        TypedArray arr = context.obtainStyledAttributes(attrs, attributeSet);
        String customFont = arr.getString(attribute);
        applyFont(view, context, customFont);
        arr.recycle();
    }

    public static void applyFont(View v, Context context, String typeFace) {
        // A null or empty name leaves the view's typeface unchanged.
        if (TextUtils.isEmpty(typeFace)) return;

        // Errors from loading, or from a view that is neither a TextView nor a Button, are logged
        // and swallowed.
        try {
            Typeface typeface = loadTypeface(context, typeFace);
            if (v instanceof TextView) {
                ((TextView) v).setTypeface(typeface);
            } else ((Button) v).setTypeface(typeface);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public static Typeface loadTypeface(Context context, String name) {
        synchronized (fontCache) {
            if (fontCache.get(name) != null) {
                SoftReference<Typeface> reference = fontCache.get(name);
                // The reference may already have been cleared by the garbage collector; in that
                // case the font is loaded again and replaces the cache entry.
                if (reference.get() != null) {
                    return reference.get();
                }
            }

            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
            fontCache.put(name, new SoftReference<>(typeface));
            return typeface;
        }
    }
}
