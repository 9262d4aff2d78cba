/*
 * Compares the running Android API level with fixed release thresholds; each method reads
 * Build.VERSION.SDK_INT once, and that value stays the same while the app runs.
 */
package com.zenlatia.masejati.utils;

import android.os.Build;

import org.jetbrains.annotations.Contract;

public class VersionUtils {

    /**
     * Exact complement of isMarshmallowOrGreater: true only below API 23.
     */
    @Contract(pure = true)
    public static boolean isUnderMarshmallow() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    @Contract(pure = true)
    public static boolean isMarshmallowOrGreater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Contract(pure = true)
    public static boolean isLollipopOrGreater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * The threshold is JELLY_BEAN_MR1, API 17, so API 16 returns false.
     */
    @Contract(pure = true)
    public static boolean isJellyBeanOrGreater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    @Contract(pure = true)
    public static boolean isOreoOrGreater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    @Contract(pure = true)
    public static boolean isNougatOrGreater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
