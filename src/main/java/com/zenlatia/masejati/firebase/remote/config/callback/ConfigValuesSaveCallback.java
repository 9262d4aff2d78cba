package com.zenlatia.masejati.firebase.remote.config.callback;

/**
 * Save callback for fetched real time remote config values
 */
public interface ConfigValuesSaveCallback {
    /**
     * ConfigDefaultValue.saveFetchedValues calls onSaveSuccess synchronously, before it returns.
     */
    void onSaveSuccess();
    void onSaveFailure();
}
