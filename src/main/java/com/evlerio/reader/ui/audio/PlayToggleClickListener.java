/*
 * Play button handler that picks one of three controller actions from the player's state:
 * pausePlay while playing, resumePlay while paused, and initPlay when the player is neither.
 */
package com.evlerio.reader.ui.audio;

import android.view.View;

class PlayToggleClickListener implements View.OnClickListener {
    final AbkController controller;

    PlayToggleClickListener(AbkController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        if (this.controller.mPlayer.isPlaying()) {
            this.controller.pausePlay();
        } else if (this.controller.mPlayer.isPaused()) {
            this.controller.resumePlay();
        } else {
            this.controller.initPlay();
        }
    }
}
