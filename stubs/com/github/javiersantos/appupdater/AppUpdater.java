// Stand-in for AppUpdater (the store listing behind it): start() reads the latest version listed
// for the app's package from the properties file named by the system property
// masejati.store.listing (default stubs/data/store-listing.properties, lines <package>=<version>).
// When that is newer than the installed versionName, a Snackbar on the activity's content shows
// the content text and an update button that opens the store page (market://details?id=<package>).
// No listing, or no newer version: nothing is shown.
package com.github.javiersantos.appupdater;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.Duration;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.google.android.material.snackbar.Snackbar;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppUpdater {
    private final Context context;
    private Duration duration = Duration.NORMAL;
    private int contentOnUpdateAvailable;
    private int buttonUpdate;

    public AppUpdater(Context context) {
        this.context = context;
    }

    /**
     * The listing file is the only source (see UpdateFrom).
     */
    public AppUpdater setUpdateFrom(UpdateFrom updateFrom) {
        return this;
    }

    /**
     * The update is always shown as a Snackbar (see Display).
     */
    public AppUpdater setDisplay(Display display) {
        return this;
    }

    public AppUpdater setDuration(Duration duration) {
        this.duration = duration;
        return this;
    }

    public AppUpdater setContentOnUpdateAvailable(int textResource) {
        contentOnUpdateAvailable = textResource;
        return this;
    }

    public AppUpdater setButtonUpdate(int textResource) {
        buttonUpdate = textResource;
        return this;
    }

    /**
     * A Snackbar has a single button, so there is no dismiss button.
     */
    public AppUpdater setButtonDismiss(String text) {
        return this;
    }

    /**
     * A Snackbar has a single button, so there is no "do not show again" button.
     */
    public AppUpdater setButtonDoNotShowAgain(String text) {
        return this;
    }

    /**
     * The icon belongs to the notification display, not to a Snackbar.
     */
    public AppUpdater setIcon(int iconResource) {
        return this;
    }

    public void start() {
        String packageName = context.getPackageName();
        Properties listing = new Properties();
        try (InputStream in = new FileInputStream(System.getProperty("masejati.store.listing", "stubs/data/store-listing.properties"))) {
            listing.load(in);
        } catch (IOException e) {
            return;
        }
        String latest = listing.getProperty(packageName);
        String installed;
        try {
            installed = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (latest == null || compareVersions(latest, installed) <= 0) {
            return;
        }
        Snackbar.make(((Activity) context).findViewById(android.R.id.content), context.getString(contentOnUpdateAvailable),
                duration == Duration.INDEFINITE ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG)
                .setAction(buttonUpdate, v -> context.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))))
                .show();
    }

    /**
     * Compares dotted version numbers part by part; a missing part counts as 0.
     */
    private static int compareVersions(String a, String b) {
        String[] partsA = a.trim().split("\\.");
        String[] partsB = b.trim().split("\\.");
        for (int i = 0; i < Math.max(partsA.length, partsB.length); i++) {
            int partA = i < partsA.length ? Integer.parseInt(partsA[i]) : 0;
            int partB = i < partsB.length ? Integer.parseInt(partsB[i]) : 0;
            if (partA != partB) {
                return Integer.compare(partA, partB);
            }
        }
        return 0;
    }
}
