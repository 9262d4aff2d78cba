package com.zenlatia.masejati.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.ui.activity.MainActivity;
import com.zenlatia.masejati.ui.activity.SplashActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.jetbrains.annotations.NotNull;

/**
 * Class for showing notification to user and adding channel for Android Oreo changes
 * <p>
 * There are two type of Notifications in this app, One is so-called Remote Notifications which are
 * delivered by Firebase Services, the other is Local Notifications which the app sends itself.
 */
public class NotificationUtils {


    public static final String TAG = "NotificationUtils";
    /**
     * Static, so each new NotificationUtils replaces the manager used by every instance.
     */
    public static NotificationManager notificationManager;
    public NotificationType type;
    /**
     * Raised to HIGH on Nougat and above before a channel is built.
     */
    public int importance = NotificationManager.IMPORTANCE_NONE;
    public Context context;
    public Uri soundUri;

    /**
     * Create an NotificationUtils class to use in application components and initialize local notification service
     *
     * @param context activity context
     */
    public NotificationUtils(@NotNull Context context) {
        this.context = context;
        // The system's default notification sound, used for both remote and local notifications.
        soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Show a local notification based on passed parameters
     *
     * @param intent  which activity to open
     * @param title   which title to use for notification
     * @param message which message to show in notification
     */
    public final void showLocalNotification(Intent intent, @StringRes int title, @StringRes int message) {
        // type must be set first, as sendLocalNotification does. Its ordinal is the notification
        // id, so each type replaces its own earlier notification.
        showNotification(intent, context.getString(title), context.getString(message), getNotificationIcon(), soundUri, type.ordinal());
    }

    /**
     * @param remoteMessage to use for creating notification for new messages
     */
    public void sendFirebaseNotification(@NotNull RemoteMessage remoteMessage) {
        // Remote notifications use their own channel, separate from local ones.
        String channelId = Utils.getString(R.string.channel_id_push_notifications); // The id of the channel.
        String body = "";
        // The data payload is only logged; only the notification body is displayed.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }
        // body stays empty when the message has no notification part, and the notification is
        // still posted.
        if (remoteMessage.getNotification() != null) {
            body = remoteMessage.getNotification().getBody();
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
        // Tapping opens the splash screen. The notification id is fixed, so each remote message
        // replaces the previous one.
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 2 keeps this PendingIntent apart from the local notifications' code 0.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 2, intent, 0);

        // Importance is used only by the channel, which exists from Oreo on, so every channel
        // built here gets IMPORTANCE_HIGH.
        if (VersionUtils.isNougatOrGreater()) importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel notificationChannel = null;
        if (VersionUtils.isOreoOrGreater()) {
            CharSequence name = Utils.getString(R.string.notification_channel_push);
            notificationChannel = new NotificationChannel(channelId, name, importance);
        }
        // The channel id is passed on every version; NotificationCompat ignores it below Oreo.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(Utils.getString(R.string.masejati_app_name))
                .setContentText(body)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setSound(soundUri)
                .setContentIntent(contentIntent);
        // Creating a channel that already exists does not change the importance the user set, so
        // this runs before every notification.
        if (VersionUtils.isOreoOrGreater() && notificationManager != null && notificationChannel != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Issue the notification.
        if (notificationManager != null)
            notificationManager.notify(11082703, builder.build());

    }

    /**
     * send a local notification to the user for his operations
     *
     * @param notificationType what kind of notification should send to user
     */
    public void sendLocalNotification(NotificationType notificationType) {
        // Stored first, because showLocalNotification takes the notification id from it.
        this.type = notificationType;
        switch (notificationType) {
            case NEW_MESSAGES:
                Intent intent = new Intent(context, MainActivity.class);
                // Opens the main screen on its NEW tab.
                intent.putExtra("main_tab_name", MainActivity.MainTabName.NEW);
                showLocalNotification(intent, R.string.masejati_app_name, R.string.notification_content_new_messages_added);
                break;
        }
    }

    /**
     * Show an Android local notification to user
     *
     * @param intent              you want to use to open an activity by clicking the show notification
     * @param contentTitle        notification title
     * @param contentText         notification subtitle
     * @param smallIcon           notification small icon
     * @param uri                 notification sound uri
     * @param notificationCounter which notification counter
     */
    public final void showNotification(Intent intent, String contentTitle, String contentText, @DrawableRes int smallIcon,
                                  Uri uri, int notificationCounter) {
        String channelId = Utils.getString(R.string.channel_id_local_notifications); // The id of the channel.
        // Any notification with this id is removed first, so the new one is posted fresh rather
        // than updated.
        notificationManager.cancel(notificationCounter);
        // Request code 0 with FLAG_UPDATE_CURRENT means each local notification replaces the
        // extras of the same PendingIntent with those of the latest intent.
        PendingIntent notifyPendingIntent =
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (VersionUtils.isNougatOrGreater()) importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel notificationChannel = null;
        if (VersionUtils.isOreoOrGreater()) {
            CharSequence name = Utils.getString(R.string.notification_channel_local);
            notificationChannel = new NotificationChannel(channelId, name, importance);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(notifyPendingIntent)
                .setSmallIcon(smallIcon)
                .setSound(uri)
                .setAutoCancel(true);

        if (VersionUtils.isOreoOrGreater() && notificationManager != null && notificationChannel != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Issue the notification.
        if (notificationManager != null)
            notificationManager.notify(notificationCounter, builder.build());
    }

    /**
     * notification types
     */
    public enum NotificationType {
        NEW_MESSAGES;
    }

    /**
     * based on version code determine which icon resource should use to show Notification in system
     *
     * @return resId is resource id you want to use in system
     */
    @DrawableRes
    public static int getNotificationIcon() {
        // Lollipop and above use the separate status-bar icon resource; older versions use the
        // logo.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                R.drawable.ic_stat_ic_notification : R.drawable.logo;
    }
}
