// Stand-in for Google Play services Tasks (com.google.android.gms.tasks): the result of an
// operation of the Firebase stand-ins. The stand-in that runs the operation completes it with
// setResult or setException (the real library does that through TaskCompletionSource); the
// listeners always run on the main thread, posted to the main Looper, also when added late.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener<? super TResult>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    public synchronized Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (!complete) {
            successListeners.add(listener);
        } else if (exception == null) {
            mainHandler.post(() -> listener.onSuccess(result));
        }
        return this;
    }

    public synchronized Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (!complete) {
            failureListeners.add(listener);
        } else if (exception != null) {
            mainHandler.post(() -> listener.onFailure(exception));
        }
        return this;
    }

    public synchronized void setResult(TResult result) {
        this.result = result;
        complete = true;
        for (OnSuccessListener<? super TResult> listener : successListeners) {
            mainHandler.post(() -> listener.onSuccess(result));
        }
        successListeners.clear();
        failureListeners.clear();
    }

    public synchronized void setException(Exception exception) {
        this.exception = exception;
        complete = true;
        for (OnFailureListener listener : failureListeners) {
            mainHandler.post(() -> listener.onFailure(exception));
        }
        successListeners.clear();
        failureListeners.clear();
    }
}
