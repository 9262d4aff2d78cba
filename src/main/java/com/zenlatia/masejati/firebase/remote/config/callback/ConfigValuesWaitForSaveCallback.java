package com.zenlatia.masejati.firebase.remote.config.callback;

/**
 * Waiting for callback to run after saving all values
 */
public interface ConfigValuesWaitForSaveCallback {
    /**
     * Invoked only after a successful fetch and save, never on failure.
     */
    void onSuccess();
}
