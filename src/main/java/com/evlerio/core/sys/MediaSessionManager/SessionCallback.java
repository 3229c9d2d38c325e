/*
 * Translates media-session transport callbacks into MediaControlListener calls on the controller,
 * and updates the published playback state for play and pause. In onMediaButtonEvent only an
 * explicit PAUSE key is claimed; any other key returns false.
 */
package com.evlerio.core.sys.MediaSessionManager;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

class SessionCallback extends MediaSessionCompat.Callback{
    final MediaSessionController controller;

    SessionCallback(MediaSessionController controller) {
        this.controller = controller;
    }

    @Override
    public void onPlay() {
        super.onPlay();
        if (controller.listener != null) {
            // The state is published before the listener runs. Without a listener, neither the
            // state nor the player changes.
            controller.setPlaybackState(PlaybackStateCompat.STATE_PLAYING);
            controller.listener.onPlay();
        }
    }

    //All 单独的Pause Remote发来了消息。（对应MediaController ）
    @Override
    public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
        final KeyEvent event = (KeyEvent) mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        final int keycode = event.getKeyCode();

        // The key action is not checked, so a press that delivers both down and up events calls
        // onPause once for each.
        if (keycode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
            if (controller.listener != null) {
                controller.setPlaybackState(PlaybackStateCompat.STATE_PAUSED);
                controller.listener.onPause();
                // Returning true marks the event handled. With no listener, or any other key,
                // false is returned.
                return true;
            }
        }
        return false;
    }

    //All 单独的Pause Remote发来了消息。（对应MediaController ）
    @Override
    public void onPause() {
        super.onPause();
        if (controller.listener != null) {
            // Mirrors onPlay, but publishes STATE_PAUSED.
            controller.setPlaybackState(PlaybackStateCompat.STATE_PAUSED);
            controller.listener.onPause();
        }
    }

    @Override
    public void onSkipToNext() {
        // Next and previous leave the published playback state unchanged.
        super.onSkipToNext();
        if (controller.listener != null) {
            controller.listener.onNext();
        }
    }

    @Override
    public void onSkipToPrevious() {
        super.onSkipToPrevious();
        if (controller.listener != null) {
            controller.listener.onPrevious();
        }
    }
}
