/*
 * On each broadcast, builds an AlarmUtils from the received context and starts a
 * TimeChangeReceiverThread given this receiver. Because alarmUtils is assigned before
 * Thread.start, the thread sees it set. onReceive returns without waiting for the thread.
 */
package com.zenlatia.masejati.broadcast;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenlatia.masejati.utils.AlarmUtils;

import unnamed.TimeChangeReceiverThread;

/**
 * Handle time change broadcast and hand the alarm work to a background thread
 */
public class TimeChangeReceiver extends BroadcastReceiver {

    public AlarmUtils alarmUtils;

    @Override
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    public void onReceive(Context context, Intent intent) {
        alarmUtils = new AlarmUtils(context);
        resetAlarms();
    }

    public final void resetAlarms() {
        new TimeChangeReceiverThread(this).start();
    }
}
