package com.zenlatia.masejati.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * helper to handle permissions on Android 6 API 23 and above
 */
public class PermissionUtils {
    /**
     * Checks if the app has permission to read and write device storage
     *
     * @param context activity context
     * @return true if both permissions are granted
     */
    public static boolean isStoragePermissionsGranted(Context context) {
        // Check if we have write permission
        boolean writePermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
        boolean readPermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;

        // False if either permission is denied. Below API 23, both checks pass when the
        // permissions are declared, since they are granted at install.
        return writePermission && readPermission;
    }

}
