/*
 * Keeps one lazily created tracker holding a context. The cursor-type overloads turn a cursor type
 * and an optional category id into a screen name through AnalyticsUtil, then pass that name to the
 * string overload.
 */
package com.zenlatia.masejati.analytics;

import android.content.Context;

import com.zenlatia.masejati.database.CustomCursorLoader;

public class AnalyticTracker {

    public static AnalyticTracker instance;

    public Context context;

    public AnalyticTracker(Context context) {
        this.context = context;
    }

    /**
     * The first caller's context is kept for the life of the singleton; contexts passed on later
     * calls are ignored.
     */
    public static AnalyticTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticTracker(context);
        }
        return instance;
    }


    public void init() {
    }

    public void startScreen(CustomCursorLoader.CursorType cursorType) {
        // Passes category id 0; AnalyticsUtil reads the id only for the MESSAGES type.
        startScreen(cursorType, 0);
    }

    public void startScreen(CustomCursorLoader.CursorType cursorType, int catId) {
        startScreen(AnalyticsUtil.getScreenName(context, cursorType, catId));
    }

    public void startScreen(String screenName) {
    }


    public void setEvent(String category, String action) {
    }
}
