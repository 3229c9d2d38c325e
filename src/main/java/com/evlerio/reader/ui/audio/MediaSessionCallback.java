/*
 * Maps media session transport controls (play, pause, next and previous) onto the controller's
 * player. Play resumes a paused track and otherwise starts playback through initPlay.
 */
package com.evlerio.reader.ui.audio;

import com.evlerio.core.sys.MediaSessionManager.MediaControlListener;

class MediaSessionCallback implements MediaControlListener {
    final AbkController controller;

    MediaSessionCallback(AbkController controller) {
        this.controller = controller;
    }

    @Override
    public void onPlay() {
        // Any state other than paused, including one that is already playing, goes to initPlay.
        if (controller.mPlayer.isPaused()) {
            controller.resumePlay();
        } else {
            controller.initPlay();
        }
    }

    @Override
    public void onPause() {
        controller.mPlayer.requestPause();
    }

    @Override
    public void onNext() {
        controller.mPlayer.playNext();
    }

    @Override
    public void onPrevious() {
        controller.mPlayer.playPrevious();
    }
}
