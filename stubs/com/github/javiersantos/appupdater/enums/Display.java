// Stand-in for AppUpdater (the store listing behind it): how an available update is shown. The
// stand-in shows a Snackbar.
package com.github.javiersantos.appupdater.enums;

public enum Display {
    SNACKBAR
}
