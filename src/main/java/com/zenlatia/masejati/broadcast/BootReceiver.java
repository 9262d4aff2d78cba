/*
 * On each boot broadcast, creates an AlarmUtils from the received context and starts a
 * BootReceiverThread, passing it this receiver with alarmUtils already set; onReceive returns
 * without waiting for that thread.
 */
package com.zenlatia.masejati.broadcast;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenlatia.masejati.utils.AlarmUtils;

import unnamed.BootReceiverThread;

/**
 * Handle boot broadcast and hand the alarm work to a background thread
 */
public class BootReceiver extends BroadcastReceiver {

    public AlarmUtils alarmUtils;

    @Override
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    public void onReceive(Context context, Intent intent) {
        alarmUtils = new AlarmUtils(context);
        restoreAlarms();
    }

    public final void restoreAlarms() {
        new BootReceiverThread(this).start();
    }
}
