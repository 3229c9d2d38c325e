/*
 * Moves the controller's player to the next item on a tap.
 */
package com.evlerio.reader.ui.audio;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final AbkController controller;

    NextClickListener(AbkController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        this.controller.mPlayer.playNext();
    }
}
