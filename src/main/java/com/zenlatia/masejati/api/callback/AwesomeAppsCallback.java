/*
 * Result callback for the apps list request, giving the list on success or one of two failure
 * signals.
 */
package com.zenlatia.masejati.api.callback;

import com.zenlatia.masejati.entity.AwesomeApp;

import java.util.List;

public interface AwesomeAppsCallback {

    void  onSuccess(List<AwesomeApp> entities);

    void onFail();

    void onError();
}
