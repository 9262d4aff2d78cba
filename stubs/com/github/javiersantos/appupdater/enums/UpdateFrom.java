// Stand-in for AppUpdater (the store listing behind it): where the latest version is looked up.
// The stand-in's only source is the listing file (see AppUpdater).
package com.github.javiersantos.appupdater.enums;

public enum UpdateFrom {
    GOOGLE_PLAY
}
