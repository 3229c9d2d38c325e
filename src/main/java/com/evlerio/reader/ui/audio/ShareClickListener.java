/*
 * Click listener that shares the book currently playing, through the ReaderFeature of the
 * controller's context, with the controller as the source.
 */
package com.evlerio.reader.ui.audio;

import android.view.View;

import com.evlerio.reader.ReaderFeature;

class ShareClickListener implements View.OnClickListener {
    final AbkController controller;

    ShareClickListener(AbkController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.getContext().queryFeature(ReaderFeature.class).
                shareBooks(controller, controller.mPlayer.getCurrentBook());
    }
}
