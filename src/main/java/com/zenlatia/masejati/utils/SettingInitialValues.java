/*
 * Runs one-time setup. On the first call where the first_time_new_set preference is false, it
 * calls set on the new-messages and top-messages settings, schedules the NEW_MESSAGES_UPDATED
 * alarm, then stores true, so later calls do nothing.
 */
package com.zenlatia.masejati.utils;

import android.content.Context;

import com.zenlatia.masejati.database.SettingNewMessages;
import com.zenlatia.masejati.database.SettingTopMessages;

public class SettingInitialValues {

    public Context context;
    public PrefManager prefManager;
    public AlarmUtils alarmUtils;

    public SettingInitialValues(Context context) {
        this.context = context;
        this.prefManager = PrefManager.getInstance(this.context);
        this.alarmUtils = new AlarmUtils(this.context);
    }

    public void start() {
        if (!prefManager.getPreferences("first_time_new_set", false)) {
            new SettingNewMessages(context).set();
            new SettingTopMessages(context).set();
            alarmUtils.set(AlarmUtils.AlarmType.NEW_MESSAGES_UPDATED);
            prefManager.setPreferences("first_time_new_set", true);
        }
    }

}
