package com.zenlatia.masejati.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zenlatia.masejati.broadcast.AlarmReceiver;

/**
 * helper to create an alarm for various kind of operations
 */
public class AlarmUtils {

    public enum AlarmType {
        NEW_MESSAGES_UPDATED
    }

    public int type;
    public Context context;
    public long triggerTime;
    public Intent intent;

    /**
     * pass an AlarmUtils a context
     *
     * @param context activity context
     */
    public AlarmUtils(Context context) {
        this.context = context;
    }

    /**
     * Cancel any pending alarm of the same type and schedule it at the trigger time
     */
    public final void resetAlarm() {
        AlarmManager alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
        // The request code is the alarm type's ordinal, so each type has its own PendingIntent and
        // cancel removes only an alarm of the same type.
        PendingIntent sender = PendingIntent.getBroadcast(this.context, this.type, this.intent, 0);
        alarmManager.cancel(sender);
        // From Lollipop on, setExact is used so delivery is not deferred; older versions use set.
        if (VersionUtils.isLollipopOrGreater()) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, this.triggerTime, sender);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, this.triggerTime, sender);
        }
    }

    /**
     * Set alarm by different Alarm types
     *
     * @param alarmType kind of alarm to schedule
     */
    public void set(AlarmType alarmType) {
        // The ordinal is also the request code, so reordering the enum changes which pending alarm
        // gets cancelled.
        this.type = alarmType.ordinal();
        this.intent = new Intent(this.context, AlarmReceiver.class);
        switch (alarmType) {
            case NEW_MESSAGES_UPDATED:
                // Seven days from now, in wall-clock milliseconds to match RTC_WAKEUP.
                this.triggerTime = System.currentTimeMillis() + (7 * AlarmManager.INTERVAL_DAY);
                break;
        }
        // Added before resetAlarm wraps the intent, so the broadcast carries the type name.
        this.intent.putExtra("extra_alarm_type", alarmType.name());
        resetAlarm();
    }

}
