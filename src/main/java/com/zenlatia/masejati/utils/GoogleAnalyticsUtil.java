package com.zenlatia.masejati.utils;

/**
 * helper to send analytics events; currently does nothing
 */
public class GoogleAnalyticsUtil {
    public static final String EVENT_SHARE = "Share_Message";
    public static final String EVENT_COPY = "Copy_Message";
    public static final String EVENT_FAV = "Fav_Message";
    public static final String EVENT_UNFAV = "unFav_Message";

    /**
     * @param className full name of the opened activity
     */
    public static void setScreenName(String className) {
    }

    /**
     * Takes an event name such as EVENT_SHARE. The body is empty, so the call has no effect.
     */
    public static void sendEventName(String name) {
    }

    public static void sendEventName(String category, String action) {
    }
}
