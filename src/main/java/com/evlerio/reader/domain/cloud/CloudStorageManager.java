package com.evlerio.reader.domain.cloud;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.evlerio.reader.DkApp;

/**
 * Tells the user of the cloud's news while the app is not in front: a notification with the text.
 */
public class CloudStorageManager {
    private static final CloudStorageManager sInstance = new CloudStorageManager();
    private static final String CHANNEL = "cloud";
    private static final int NOTIFICATION_ID = 0x5c10;

    public static CloudStorageManager get() {
        return sInstance;
    }

    public void postNotification(String message) {
        Context context = DkApp.get();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getPackageName(), NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(NOTIFICATION_ID, new Notification.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_sync).setContentText(message).build());
    }
}
