/*
 * Opens the current audiobook when the floating icon is clicked during playback, then removes the
 * icon; clicks while not playing are ignored.
 */
package com.evlerio.reader.ui.audio;

import android.view.View;

import com.evlerio.core.app.ViewContext;
import com.evlerio.core.app.ManagedContext;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.domain.audio.AudioPlayer;

class FloatClickListener implements View.OnClickListener {
    final AudioFloatView floatView;

    FloatClickListener(AudioFloatView floatView) {
        this.floatView = floatView;
    }

    @Override
    public void onClick(View v) {
        if (floatView.isPlaying()) {
            ViewContext context = ManagedContext.from(floatView.getContext());
            context.queryFeature(ReaderFeature.class).openBook(AudioPlayer.getInstance().getCurrentBook());
            // Runs after opening the book and clears the playing flag, so any further clicks do
            // nothing.
            floatView.stopAndRemove();
        }
    }
}
