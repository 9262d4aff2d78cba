/*
 * Keeps the five Remote Config values as Strings in one shared object and answers questions about
 * them. getDefaultValues supplies the map that RemoteConfigManager.init passes to setDefaults.
 * saveFetchedValues, called after a fetch whether it succeeded or failed, copies the current value
 * for each of the same five keys into the fields before signalling success. forceUpdate,
 * hasConfigMessage and hasNewDatabaseVersion read those fields, so until saveFetchedValues has run
 * they see null and return false.
 */
package com.zenlatia.masejati.firebase.remote.config.model;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.app.Init;
import com.zenlatia.masejati.database.DataBaseHandler;
import com.zenlatia.masejati.firebase.remote.config.callback.ConfigValuesSaveCallback;
import com.zenlatia.masejati.utils.FileUtils;
import com.zenlatia.masejati.utils.PrefManager;
import com.zenlatia.masejati.utils.Utils;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("WeakerAccess")
// static init method and inner builder class
public class ConfigDefaultValue implements Serializable {
    /**
     * Set on the first getInstance call; RemoteConfigManager holds this same object in its
     * defaultValue field.
     */
    public static ConfigDefaultValue instance;
    /**
     * Values are kept as the raw strings remoteConfig returns; numbers such as databaseVersion are
     * parsed only when queried.
     */
    public String updateTitle;
    public String updateMessage;
    public String showInterstitialAfterClicks;
    public String forceUpdate;
    public String databaseVersion;

    public ConfigDefaultValue() {
    }

    public ConfigDefaultValue(String updateTitle, String updateMessage, String showInterstitialAfterClicks, String forceUpdate, String databaseVersion) {
        this.updateTitle = updateTitle;
        this.updateMessage = updateMessage;
        this.showInterstitialAfterClicks = showInterstitialAfterClicks;
        this.forceUpdate = forceUpdate;
        this.databaseVersion = databaseVersion;
    }

    /**
     * Gathers values through chained setters; build passes them to the five-argument constructor,
     * leaving any unset value null, and does not touch the shared instance.
     */
    public static class Builder {
        public String updateTitle;
        public String updateMessage;
        public String showInterstitialAfterClicks;
        public String forceUpdate;
        public String databaseVersion;

        public Builder databaseVersion(String databaseVersion) {
            this.databaseVersion = databaseVersion;
            return this;
        }

        public Builder forceUpdate(String forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        public Builder updateMessage(String updateMessage) {
            this.updateMessage = updateMessage;
            return this;
        }

        public Builder updateTitle(String updateTitle) {
            this.updateTitle = updateTitle;
            return this;
        }

        public ConfigDefaultValue build() {
            return new ConfigDefaultValue(updateTitle, updateMessage, showInterstitialAfterClicks, forceUpdate, databaseVersion);
        }

        public Builder showInterstitialAfterClicks(String showInterstitialAfterClicks) {
            this.showInterstitialAfterClicks = showInterstitialAfterClicks;
            return this;
        }

        @Override
        public String toString() {
            return "ConfigDefaultValue.Builder(aUT=" + updateTitle + ", aUM=" + updateMessage + ", sIATC=" + showInterstitialAfterClicks
                    + ", aFUO=" + forceUpdate + ", aDV=" + databaseVersion + ")";
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns the shared object, first creating one whose fields are all null.
     */
    public static ConfigDefaultValue getInstance() {
        if (instance == null) {
            instance = new ConfigDefaultValue();
        }
        return instance;
    }

    public boolean forceUpdate() {
        // True only for exactly "1": null, "", "0", "true" or " 1" all give false.
        return !Utils.isNullOrEmpty(forceUpdate) && forceUpdate.equals("1");
    }

    public String getDatabaseVersion() {
        return databaseVersion;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public String getShowInterstitialAfterClicks() {
        return showInterstitialAfterClicks;
    }

    public void setDatabaseVersion(String databaseVersion) {
        this.databaseVersion = databaseVersion;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public void setShowInterstitialAfterClicks(String showInterstitialAfterClicks) {
        this.showInterstitialAfterClicks = showInterstitialAfterClicks;
    }

    public Map<String, Object> getDefaultValues() {
        Map<String, Object> defaultValues = new HashMap<>();
        // Title and message default to empty, so hasConfigMessage stays false unless the remote
        // side sends both; the other three defaults come from string resources. The same resource
        // keys are read back in saveFetchedValues, so each default matches its field.
        defaultValues.put(Utils.getString(R.string.KAUT), "");
        defaultValues.put(Utils.getString(R.string.KAUM), "");
        defaultValues.put(Utils.getString(R.string.KSIATC), Utils.getString(R.string.VSIATC));
        defaultValues.put(Utils.getString(R.string.KAFUO), Utils.getString(R.string.VAFUO));
        defaultValues.put(Utils.getString(R.string.KADV), Utils.getString(R.string.VADV));
        return defaultValues;
    }

    public Map<String, Object> getStoredValues() {
        return FileUtils.read("cache_r.m");
    }

    public boolean hasConfigMessage() {
        // Both title and message must be non-empty; a title alone counts as no message.
        return !Utils.isNullOrEmpty(updateTitle) && !Utils.isNullOrEmpty(updateMessage);
    }

    public boolean hasNewDatabaseVersion() {
        // The local version comes from the remote_database_version preference, with
        // DataBaseHandler.DATABASE_VERSION given as the default. For local 3, a fetched "4" gives
        // true and "3" gives false; a non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        int localDatabaseVersion = PrefManager.getInstance(Init.getContext()).getPreferences("remote_database_version", DataBaseHandler.DATABASE_VERSION);
        return !Utils.isNullOrEmpty(databaseVersion) && Integer.parseInt(databaseVersion) > localDatabaseVersion;
    }

    public void saveFetchedValues(final FirebaseRemoteConfig remoteConfig, ConfigValuesSaveCallback callback) {
        // FirebaseRemoteConfig.getString yields the activated value, else the default set in init,
        // so after a failed fetch the fields take those defaults. Success is reported right after
        // the five assignments, on the caller's thread; onSaveFailure is not called here.
        setUpdateTitle(remoteConfig.getString(Utils.getString(R.string.KAUT)));
        setUpdateMessage(remoteConfig.getString(Utils.getString(R.string.KAUM)));
        setShowInterstitialAfterClicks(remoteConfig.getString(Utils.getString(R.string.KSIATC)));
        setForceUpdate(remoteConfig.getString(Utils.getString(R.string.KAFUO)));
        setDatabaseVersion(remoteConfig.getString(Utils.getString(R.string.KADV)));
        // Saving done
        callback.onSaveSuccess();
    }
}
