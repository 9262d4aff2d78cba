/*
 * Generic result callback with one success path carrying a value and two failure paths.
 */
package com.zenlatia.masejati.api.callback;

public interface ApiCallback<T> {

    void onSuccess(T entity);

    void onFail();

    void onError();
}
