/*
 * Reacts to headset events from HeadsetReceiver on behalf of a MediaSessionController, reading its
 * listener and session fields directly. Disconnect and the play/pause toggle both only pause, and
 * only when AudioManager reports music as active.
 */
package com.evlerio.core.sys.MediaSessionManager;

import android.support.v4.media.session.PlaybackStateCompat;

class HeadsetCallback implements PlaybackListener {
    final MediaSessionController controller;

    HeadsetCallback(MediaSessionController controller) {
        this.controller = controller;
    }

    /**
     * Pulling the headset out pauses, so playback does not go on through the speaker.
     */
    @Override
    public void onHeadsetDisconnect() {
        if (controller.listener != null && this.controller.isMusicPlaying()) {
            controller.listener.onPause();
            // The published session state changes only while the session is active; the listener
            // is paused either way.
            if (controller.session.isActive()) {
                controller.setPlaybackState(PlaybackStateCompat.STATE_PAUSED);
            }
        }
    }

    @Override
    public void onPlayPauseToggle() {
        // Same as disconnect: this toggle only pauses and never resumes playback.
        if (controller.listener != null && this.controller.isMusicPlaying())  {
            controller.listener.onPause();
            if (controller.session.isActive()) {
                controller.setPlaybackState(PlaybackStateCompat.STATE_PAUSED);
            }
        }
    }

    /**
     * Connect is ignored: it never starts playback.
     */
    @Override
    public void onHeadsetConnect() {
    }
}
