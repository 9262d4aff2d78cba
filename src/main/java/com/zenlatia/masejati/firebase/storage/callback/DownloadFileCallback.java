package com.zenlatia.masejati.firebase.storage.callback;

/**
 * DownloadFileCallback is an interface that holds two methods.. those methods for correct and
 * wrong download operation.
 */
public interface DownloadFileCallback {
    /**
     * Callback method for success response.
     */
    void onDownloadSuccess();

    /**
     * Callback method for report failure report.
     *
     * @param failure is the error object related to the failure, you can check it to check what is the
     *                reason of the failure by calling the getMessage method of this object.
     */
    void onDownloadFailure(Exception failure);
}
