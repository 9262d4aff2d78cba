package com.zenlatia.masejati.utils;

import android.content.Context;

import com.zenlatia.masejati.R;
import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.Duration;
import com.github.javiersantos.appupdater.enums.UpdateFrom;

/**
 * helper to check the app current version is the latest one
 */
public class AppUpdateUtil {
    /**
     * Initial an application update checking
     *
     * @param context activity context
     */
    public static void check(Context context) {
        // Checks for an update on the store and shows a snackbar with an indefinite duration, so
        // it stays until dismissed.
        new AppUpdater(context)
                .setUpdateFrom(UpdateFrom.GOOGLE_PLAY)
                .setDisplay(Display.SNACKBAR)
                .setDuration(Duration.INDEFINITE)
                .setContentOnUpdateAvailable(R.string.app_update_message)
                .setButtonUpdate(R.string.appupdater_btn_update)
                .setButtonDismiss(null)
                .setButtonDoNotShowAgain(null)
                .setIcon(R.drawable.ic_file_download_grey_600_24dp)
                .start();
    }
}
