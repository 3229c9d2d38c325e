/*
 * Seeks the player when the user drags the seek bar, passing the progress as a percent.
 */
package com.evlerio.reader.ui.audio;

import android.widget.SeekBar;

class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {
    final AbkController controller;

    SeekBarProgressListener(AbkController controller) {
        this.controller = controller;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress changes made from code are ignored, so updating the bar programmatically never
        // triggers a seek.
        if (fromUser) {
            controller.mPlayer.seekToPercent(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
