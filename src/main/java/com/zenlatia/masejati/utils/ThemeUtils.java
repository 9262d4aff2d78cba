/*
 * Switches the given context's theme in place to AppTheme or AppTheme_Dark, by copying the theme
 * of a wrapper built with the chosen style.
 */
package com.zenlatia.masejati.utils;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.zenlatia.masejati.R;

import org.jetbrains.annotations.NotNull;

public class ThemeUtils {

    public static void applyTheme(@NotNull Context context, boolean isDark) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, !isDark ? R.style.AppTheme : R.style.AppTheme_Dark);
        context.getTheme().setTo(contextThemeWrapper.getTheme());
    }

}
