package com.zenlatia.masejati.firebase.remote.config.callback;

/**
 * Waiting for callback to run after saving all values
 */
public interface ConfigValuesWaitForSaveCallback {
    /**
     * Invoked once the values are saved: the fetched ones, or the defaults when the fetch fails.
     */
    void onSuccess();
}
