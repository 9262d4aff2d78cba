package com.zenlatia.masejati.firebase.remote.config;

import com.zenlatia.masejati.firebase.remote.config.callback.ConfigValuesSaveCallback;
import com.zenlatia.masejati.firebase.remote.config.callback.ConfigValuesWaitForSaveCallback;
import com.zenlatia.masejati.firebase.remote.config.model.ConfigDefaultValue;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import timber.log.Timber;

/**
 * Lazily created singleton around FirebaseRemoteConfig. init must run before fetchAndActivate,
 * because remoteConfig stays null until then.
 */
public class RemoteConfigManager {
    public static final String                        TAG            = "RemoteConfigManager";
    public static        RemoteConfigManager          instance;
    public               ConfigDefaultValue           defaultValue   = ConfigDefaultValue.getInstance();
    public               FirebaseRemoteConfig         remoteConfig;
    /**
     * 60 * 60 = 3600 seconds. The field is static and non-final, so a change only applies on the
     * next init.
     */
    public               static   int fetchIntervalSeconds = 60 * 60; // an hour

    public static String getTag() {
        return TAG;
    }

    public static RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }

    /**
     * Fetch real time values from firebase remote config then apply it if no error exist.
     * Default values will be applied when fetching failed.
     *
     * @param callback Callback to run after saving all values
     */
    public void fetchAndActivate(ConfigValuesWaitForSaveCallback callback) {
        ConfigValuesSaveCallback saveCallback = new ConfigValuesSaveCallback() {
            @Override
            public void onSaveFailure() {
            }

            @Override
            public void onSaveSuccess() {
                Timber.tag(TAG).d("Firebase Remote Config Saving Successful");
                // The callback runs once the values are saved: the fetched ones, or the defaults
                // when the fetch failed.
                callback.onSuccess();
            }
        };
        remoteConfig
                .fetchAndActivate()
                .addOnSuccessListener((aBoolean) -> {
                    Timber.tag(TAG).d("Firebase Remote Config === Fetch Succeeded ===");
                    // After config data is successfully fetched, it must be activated before newly fetched
                    // values are returned.
                    remoteConfig.activate();
                    Timber.tag(TAG).d("Firebase Remote Config === Activate Succeeded ===");
                    // Copies the values into the shared ConfigDefaultValue, so the rest of the app
                    // reads them without touching FirebaseRemoteConfig.
                    defaultValue.saveFetchedValues(remoteConfig, saveCallback);
                })
                .addOnFailureListener(e -> {
                    Timber.tag(TAG).d("Firebase Remote Config === Fetch Failed ===");
                    // remoteConfig answers with the defaults set in init for what it could not fetch.
                    defaultValue.saveFetchedValues(remoteConfig, saveCallback);
                });
    }

    public ConfigDefaultValue getConfigDefaultValue() {
        return defaultValue;
    }

    public void init() {
        remoteConfig = FirebaseRemoteConfig.getInstance();

        // Set the minimum interval between two fetch calls.
        // This parameter has been set to 3600 seconds i.e. 1 hour.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings
                .Builder()
                .setDeveloperModeEnabled(false)
                .setMinimumFetchIntervalInSeconds(fetchIntervalSeconds)
                .build();

        remoteConfig.setConfigSettings(configSettings);
        // Defaults come from string resources. getString returns them for any key until fetched
        // values are activated.
        remoteConfig.setDefaults(defaultValue.getDefaultValues());
    }
}
