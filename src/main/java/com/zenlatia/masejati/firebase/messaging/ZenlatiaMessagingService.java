package com.zenlatia.masejati.firebase.messaging;

import android.annotation.SuppressLint;

import com.zenlatia.masejati.utils.NotificationUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import timber.log.Timber;

/**
 * LongLogTag is suppressed because this 25-character tag exceeds the 23-character limit older
 * Android versions put on log tags.
 */
@SuppressLint("LongLogTag")
public class ZenlatiaMessagingService extends FirebaseMessagingService {
    private static final String TAG = "ZenlatiaMessagingService";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @SuppressLint("TimberTagLength")
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Timber.tag(TAG).d("From: %s", remoteMessage.getFrom());

        // Send notification
        NotificationUtils notificationUtils = new NotificationUtils(this);
        // Every received message goes to NotificationUtils, with no filtering by sender or
        // payload.
        notificationUtils.sendFirebaseNotification(remoteMessage);
    }

    /**
     * Called when the FCM registration token is updated.
     */
    @SuppressLint("TimberTagLength")
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        Timber.tag(TAG).d("Refreshed token: %s", token);
    }
}
