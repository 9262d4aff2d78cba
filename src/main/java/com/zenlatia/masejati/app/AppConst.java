/*
 * Holds app-wide string constants: a file extension, a directory path, tags for fragments, dialogs
 * and activities, a store link prefix, and intent and saved-state keys grouped in Extras.
 */
package com.zenlatia.masejati.app;

public final class AppConst {

    public static final String DEVICE_TEST_ID = "039B067B7335A7BA6B96A91147382EFC";

    public static final String FILE_EXTENSION = ".jpg";

    /**
     * Contains a slash, so it names two directory levels.
     */
    public static final String SDCARD_DIR_NAME = "Sunvale/Masejati";
    public final static String DIALOG_SEND_COMMENTS = "Masejati :: SendCommentsDialog";

    public final static String FRAGMENT_FOLLOW_US = "Masejati :: FollowUsFragment";
    public final static String FRAGMENT_MESSAGES = "Masejati :: MessagesCatFragment";
    public final static String FRAGMENT_SETTINGS = "Masejati :: SettingsFragment";

    public static final String ACTIVITY_FOLLOW_US = "Masejati :: FollowUsActivity";

    /**
     * Prefix only; a package name appended after "id=" completes the store link.
     */
    public static final String APP_MARKET_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * Keys shared by whoever writes and whoever reads intent extras and saved state; both sides
     * must use the same constant.
     */
    public interface Extras {

        String EXTRA_MAIN_TAB_NAME = "main_tab_name";

        String EXTRA_CURSOR_TYPE = "cursor_type";

        String EXTRA_MESSAGE = "message";

        String STATE_POSITION = "state_position";
        String EXTRA_POSITION = "position";

        String EXTRA_CATEGORY_ID = "category_id";
    }
}
