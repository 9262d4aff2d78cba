// Stand-in for AppUpdater (the store listing behind it): how long the update Snackbar stays.
package com.github.javiersantos.appupdater.enums;

public enum Duration {
    NORMAL, INDEFINITE
}
