package com.solrivo.receiver;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives pushed messages and tells the registered listener (the dashboard) about them.
 */
public class AmberSystemMessagingService extends FirebaseMessagingService {

    private static NotificationListener notificationListener;

    public static void setListener(NotificationListener listener) {
        notificationListener = listener;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public interface NotificationListener {
        void onNotificationGet();
    }
}
