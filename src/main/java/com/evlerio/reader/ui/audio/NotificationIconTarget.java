/*
 * Glide target that copies a loaded cover into the service's reusable coverBitmap, puts it into
 * the notification's icon view and reposts the notification.
 */
package com.evlerio.reader.ui.audio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.evlerio.NotificationResources;
import com.evlerio.reader.common.bitmap.BitmapUtils;

class NotificationIconTarget extends SimpleTarget<Bitmap> {
    final AbkNotificationService service;

    NotificationIconTarget(AbkNotificationService service) {
        this.service = service;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        applyIcon(resource, glideAnimation);
    }

    public void applyIcon(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        // coverBitmap is created once, using the first image's size and config. Later covers are
        // scaled into that size: a 400 × 600 cover after a first one of 200 × 300 is drawn at 200
        // × 300.
        if (service.coverBitmap == null) {
            service.coverBitmap = BitmapUtils.createBitmap(resource.getWidth(), resource.getHeight(),
                    resource.getConfig());
        }
        Canvas canvas = new Canvas(service.coverBitmap);
        // A null source rectangle takes the whole image, and the destination rectangle covers the
        // whole coverBitmap, so the image is stretched to fit.
        canvas
                .drawBitmap(resource, null, new Rect(0, 0, service.coverBitmap.getWidth(), service.coverBitmap
                        .getHeight()), null);
        // Without remoteViews the icon is not set, but the notification is still reposted.
        if (service.remoteViews != null) {
            service.remoteViews.setImageViewBitmap(NotificationResources.id.reading__abk_notification_view__icon, service.coverBitmap);
        }
        service.updateNotification();
    }
}
