/*
 * Handles alarm broadcasts. Each broadcast builds fresh helpers from the received context, stores
 * the alarm type from the intent extra, and starts an AlarmReceiverThread that is given this
 * receiver. setAlarmsAndNotify updates the new and top messages settings, schedules the
 * NEW_MESSAGES_UPDATED alarm and posts a local notification, in that order. An exception stops the
 * remaining steps and is only logged. The helper fields are assigned only in onReceive, so
 * setAlarmsAndNotify relies on onReceive having run first.
 */
package com.zenlatia.masejati.broadcast;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenlatia.masejati.database.SettingNewMessages;
import com.zenlatia.masejati.database.SettingTopMessages;
import com.zenlatia.masejati.utils.AlarmUtils;
import com.zenlatia.masejati.utils.NotificationUtils;

import org.jetbrains.annotations.NotNull;

import unnamed.AlarmReceiverThread;

/**
 * Handle alarm broadcast, reset alarm, and show notification
 */
public class AlarmReceiver extends BroadcastReceiver {

    /**
     * If the intent has no such extra, getStringExtra returns null and alarmType is null.
     */
    public static final String EXTRA_ALARM_TYPE = "extra_alarm_type"; //for all
    public AlarmUtils alarmUtils;
    public SettingNewMessages newMessagesSetting;
    public SettingTopMessages topMessagesSetting;
    public NotificationUtils notificationUtils;

    public String alarmType;

    @Override
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    public void onReceive(final Context context, final Intent intent) {
        alarmUtils = new AlarmUtils(context);
        newMessagesSetting = new SettingNewMessages(context);
        topMessagesSetting = new SettingTopMessages(context);
        notificationUtils = new NotificationUtils(context);

        handleAlarmIntent(intent);
    }

    public final void handleAlarmIntent(@NotNull Intent intent) {
        alarmType = intent.getStringExtra(EXTRA_ALARM_TYPE);
        // The thread receives this receiver, and with it the helper fields and alarmType set just
        // before; onReceive does not wait for it.
        new AlarmReceiverThread(this).start();
    }

    public final void setAlarmsAndNotify() {
        try {
            newMessagesSetting.set();
            topMessagesSetting.set();

            alarmUtils.set(AlarmUtils.AlarmType.NEW_MESSAGES_UPDATED);
            notificationUtils.sendLocalNotification(NotificationUtils.NotificationType.NEW_MESSAGES);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
