/*
 * Turns each incoming push message into a NotificationVo row marked unread, then calls the
 * listener set through setListener. The listener sits in a static field, so it outlives any one
 * service instance and stays set until it is replaced or set to null.
 */
package com.solrivo.receiver;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.solrivo.database.NotificationVo;

import java.util.Map;

/**
 * Receives pushed messages and tells the registered listener (the dashboard) about them.
 */
public class AmberSystemMessagingService extends FirebaseMessagingService {

    /**
     * Static because the system creates the messaging service, so a screen has no instance to hand
     * a listener to.
     */
    private static NotificationListener notificationListener;

    public static void setListener(NotificationListener listener) {
        notificationListener = listener;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Stored unread; the dashboard counts the unread rows when the listener tells it.
        Map<String, String> data = remoteMessage.getData();
        NotificationVo notificationVo = new NotificationVo();
        // A notification payload takes priority. Only without one are title and message read from
        // the data map under "title" and "message", and an absent key yields null.
        if (remoteMessage.getNotification() != null) {
            notificationVo.setTitle(remoteMessage.getNotification().getTitle());
            notificationVo.setMessage(remoteMessage.getNotification().getBody());
        } else {
            notificationVo.setTitle(data.get("title"));
            notificationVo.setMessage(data.get("message"));
        }
        notificationVo.setRead("false");
        notificationVo.save();
        // Called after the save, so a listener that counts unread rows already sees the new one.
        if (notificationListener != null) {
            notificationListener.onNotificationGet();
        }
    }

    public interface NotificationListener {
        void onNotificationGet();
    }
}
