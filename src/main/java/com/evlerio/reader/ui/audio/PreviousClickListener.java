/*
 * Moves the controller's player back to the previous item on a tap.
 */
package com.evlerio.reader.ui.audio;

import android.view.View;

class PreviousClickListener implements View.OnClickListener {
    final AbkController controller;

    PreviousClickListener(AbkController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        this.controller.mPlayer.playPrevious();
    }
}
