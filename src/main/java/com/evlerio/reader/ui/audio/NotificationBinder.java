/*
 * Binder handed to clients of AbkNotificationService, through which they drive its notification.
 * Starting and resuming show the pause button, repost the notification and acquire a partial wake
 * lock. Pausing shows the resume button and releases the lock. Other calls refresh the book info
 * or switch the service's launcherMode and rebuild the content intent before reposting.
 */
package com.evlerio.reader.ui.audio;

import android.content.Context;
import android.os.Binder;
import android.os.PowerManager;
import android.view.View;

import com.evlerio.NotificationResources;

public class NotificationBinder extends Binder {
    final AbkNotificationService service;

    /**
     * A partial wake lock keeps the CPU running while the screen is off; it is tagged "TTS".
     */
    private final PowerManager.WakeLock wakeLock;

    public NotificationBinder(AbkNotificationService service, Context context) {
        this.service = service;

        wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "TTS");
        // Not reference counted, so a start followed by a resume still needs only one release to
        // free the lock.
        wakeLock.setReferenceCounted(false);
    }

    public void startPlayback() {
        // With no notification or no custom content view yet, nothing happens, and that includes
        // not taking the wake lock.
        if (this.service.notification != null && this.service.notification.contentView != null) {
            this.service.notification.contentView.setViewVisibility(NotificationResources.id.reading__abk_notification_view__resume, View.GONE);
            this.service.notification.contentView.setViewVisibility(NotificationResources.id.reading__abk_notification_view__pause, View.VISIBLE);
            this.service.updateNotification();
            // Taken only after the notification is reposted, inside the guard.
            wakeLock.acquire();
        }
    }

    public void pausePlayback() {
        if (this.service.notification != null && this.service.notification.contentView != null) {
            this.service.notification.contentView.setViewVisibility(NotificationResources.id.reading__abk_notification_view__resume, View.VISIBLE);
            this.service.notification.contentView.setViewVisibility(NotificationResources.id.reading__abk_notification_view__pause, View.GONE);
            this.service.updateNotification();
            // Released only when the notification exists; releaseWakeLock releases it without that
            // check.
            wakeLock.release();
        }
    }

    public void resumePlayback() {
        if (this.service.notification != null && this.service.notification.contentView != null) {
            this.service.notification.contentView.setViewVisibility(NotificationResources.id.reading__abk_notification_view__resume, View.GONE);
            this.service.notification.contentView.setViewVisibility(NotificationResources.id.reading__abk_notification_view__pause, View.VISIBLE);
            this.service.updateNotification();
            wakeLock.acquire();
        }
    }

    /**
     * Releases the lock regardless of notification state.
     */
    public void releaseWakeLock() {
        wakeLock.release();
    }

    public void refreshNotification() {
        // Book info is refreshed and reposted only once a notification exists.
        if (this.service.notification != null) {
            this.service.refreshBookInfo();
            this.service.updateNotification();
        }
    }

    public void enableOption() {
        // launcherMode must be set before updateContentIntent so that the reposted notification
        // carries the new intent.
        this.service.launcherMode = true;
        this.service.updateContentIntent();
        this.service.updateNotification();
    }

    public void disableOption() {
        this.service.launcherMode = false;
        this.service.updateContentIntent();
        this.service.updateNotification();
    }
}
