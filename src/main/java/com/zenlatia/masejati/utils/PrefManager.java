package com.zenlatia.masejati.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

/**
 * Preferences manager to use in whole application
 */
public class PrefManager {
    /**
     * Holds only the SharedPreferences object, not the context it was created from.
     */
    public static PrefManager instance;
    public SharedPreferences preferences;

    /**
     * create a preferences manager for application usage
     *
     * @param context to create and use preferences for it.
     */
    public PrefManager(@NotNull Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Return an instance of this class to use in whole application
     *
     * @param context of the running application to be used
     * @return singleton instance of this class
     */
    public static synchronized PrefManager getInstance(Context context) {
        // The context is used only on the first call; later calls ignore it and return the same
        // instance.
        if (instance == null) {
            instance = new PrefManager(context);
        }
        return instance;
    }

    /**
     * clear all current preferences
     */
    public void clear() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        // apply writes to disk in the background, but in-memory values change at once, so reads
        // right after see the change.
        editor.apply();
    }

    /**
     * check if application preferences contains a value
     *
     * @param key for preferences
     * @return true if key is exist
     */
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    /**
     * return and object as a preferences using GSon
     *
     * @param key   for preferences
     * @param clazz default object, also giving the type to parse
     * @return object inside preferences
     */
    public Object getObjectPreferences(String key, Object clazz) {
        // When the key is missing or parsing yields null, the default object is returned instead.
        String stringValue = preferences.getString(key, "");
        Gson gson = new Gson();
        // The default's runtime class decides the parse type, so the default must be non-null and
        // generic types are lost. For example, an ArrayList default comes back holding Gson's own
        // maps. Malformed stored JSON throws from here.
        Object data = gson.fromJson(stringValue, clazz.getClass());
        if (data == null)
            data = clazz;
        return data;
    }

    /**
     * Each getter throws ClassCastException if the key was stored with another type.
     */
    public String getPreferences(String key, String value) {
        return preferences.getString(key, value);
    }


    /**
     * check if preferences are empty
     *
     * @return true if it has no key inside
     */
    public boolean isEmpty() {
        return preferences.getAll().isEmpty();
    }

    /**
     * store an object as a preferences using GSon
     *
     * @param key   for preferences
     * @param value is object to insert to preferences
     */
    public void setObjectPreferences(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        // Gson writes the object's fields as JSON, the same form getObjectPreferences parses back.
        editor.putString(key, gson.toJson(value));
        editor.apply();
    }

    /**
     * store a string in system preferences
     *
     * @param key   for preferences
     * @param value is value to insert to preferences
     */
    public void setPreferences(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * return and boolean value from system preferences using an key
     *
     * @param key   for preferences
     * @param value default value
     * @return the stored value, or the default if there is none
     */
    @SuppressWarnings("UnusedReturnValue")
    public boolean getPreferences(String key, boolean value) {
        return preferences.getBoolean(key, value);
    }

    /**
     * The overload follows the default's type: getPreferences(key, 0) reads an int, while
     * getPreferences(key, 0L) reads a long.
     */
    public long getPreferences(String key, long value) {
        return preferences.getLong(key, value);
    }

    public int getPreferences(String key, int value) {
        return preferences.getInt(key, value);
    }

    /**
     * set an boolean value for a system preferences keys
     *
     * @param key   for preferences
     * @param value is value to insert to preferences
     */
    public void setPreferences(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void setPreferences(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }


    public void setPreferences(String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Public interfaces for usage in another class
     */
    public interface Keys {
        /**
         * These strings are the stored key names; renaming one loses the value saved under the old
         * name.
         */
        String FRESH_INSTALL = "fresh_install";
        String FIRST_TIME_NEW_SET = "first_time_new_set";
        String REMOTE_DATABASE_VERSION = "remote_database_version";
        String KEY_ACTIVATE_NIGHT_MODE = "activate_night_mode";
        String KEY_FONT_SIZE = "font_size";
        String KEY_SHOWCASE_AWESOME_APPS_LEARNED = "showcase_awesome_apps_learned";
    }
}
