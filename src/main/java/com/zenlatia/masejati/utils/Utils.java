/*
 * General helpers: an emptiness test for common types, a text block describing the app version and
 * the device, and string lookup by resource id.
 */
package com.zenlatia.masejati.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import com.zenlatia.masejati.app.Init;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class Utils {


    /**
     * Null, strings that are blank after trimming, and an empty List or HashMap count as empty;
     * any other object returns false. Example: "  " gives true, while an empty HashSet gives
     * false.
     */
    @Contract("null -> true")
    public static boolean isNullOrEmpty(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof String) {
            return ((String) o).trim().length() == 0;
        }
        if (o instanceof List){
            return ((List) o).isEmpty();
        }
        if (o instanceof HashMap){
            return ((HashMap)o).isEmpty();
        }
        return false;
    }

    /**
     * Builds a block that starts with three blank lines and a dashed rule, followed by the package
     * name, the version name with the version code in parentheses, and several Build fields, one
     * per line. If the package lookup fails, the version line reads "Version:  (0)".
     */
    @NotNull
    public static String getDeviceInfo(@NotNull Context context) {
        StringBuilder info = new StringBuilder();
        String pName = context.getPackageName();

        String ver = "";
        int cVer = 0;
        try {
            ver = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            cVer = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e);
        }

        info
                .append("\n\n\n").append("--------------\n")
                .append(pName).append("\n").append("Version: ").append(ver).append(" (").append(String.valueOf(cVer)).append(")")
                .append("\n").append("Model: ").append(Build.MODEL)
                .append("\n").append("Brand: ").append(Build.BRAND).append("\n").append("Display: ")
                .append(Build.DISPLAY).append("\n").append("Manufacturer: ").append(Build.MANUFACTURER).append("\n").append("Product: ")
                .append(Build.PRODUCT).append("\n").append("OS Version: ").append(Build.VERSION.RELEASE)
                .append("\n--------------\n");

        return info.toString();
    }

    /**
     * Looks the string up through Init.getContext().
     */
    public static @NonNull String getString(int resID) {
        return Init.getContext().getString(resID);
    }
}
