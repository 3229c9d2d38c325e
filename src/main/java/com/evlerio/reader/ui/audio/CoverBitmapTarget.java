/*
 * Glide target that stores the loaded cover bitmap as album art for a media session track. On
 * success the bitmap itself is used; on failure a placeholder image is decoded from resources.
 * Either way, if the controller has a media session manager, the metadata is updated and the
 * session is set to state 3 and made active, the same calls PlayerEventListener makes on PLAYING.
 */
package com.evlerio.reader.ui.audio;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.evlerio.core.sys.MediaSessionManager.TrackInfo;
import com.evlerio.resource.Drawables;

class CoverBitmapTarget extends SimpleTarget {
    final AbkController controller;
    final TrackInfo mediaInfo;

    CoverBitmapTarget(AbkController controller, TrackInfo mediaInfo) {
        this.controller = controller;
        this.mediaInfo = mediaInfo;
    }

    @Override
    public void onResourceReady(Object o, GlideAnimation glideAnimation) {
        // Glide delivers the resource untyped here, and it is cast to Bitmap.
        setCoverBitmap((Bitmap) o, glideAnimation);
    }

    public void setCoverBitmap(Bitmap resource,
                               GlideAnimation<? super Bitmap> glideAnimation) {
        mediaInfo.albumArt = resource;
        // Without a manager, the album art is still stored on mediaInfo but nothing is published.
        if (controller.mMediaSessionManager != null) {
            controller.mMediaSessionManager.updateMetadata(mediaInfo);
            controller.mMediaSessionManager.setPlaybackState(3);
            controller.mMediaSessionManager.setActive(true);
        }
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        mediaInfo.albumArt = BitmapFactory.decodeResource(controller.getResources(),
                Drawables.audio__audio_background__placeholder);
        if (controller.mMediaSessionManager != null) {
            controller.mMediaSessionManager.updateMetadata(mediaInfo);
            controller.mMediaSessionManager.setPlaybackState(3);
            controller.mMediaSessionManager.setActive(true);
        }
    }
}
