/*
 * Saves the position of each touch-down (action 0) into CommentView.downPoint and never consumes
 * the event, so the view's normal click handling still runs.
 */
package com.evlerio.reader.ui.reading;

import android.view.MotionEvent;
import android.view.View;

class TouchPointRecorder implements View.OnTouchListener {
    final CommentView host;

    TouchPointRecorder(CommentView commentView) {
        host = commentView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == 0) {
            host.downPoint.set(event.getX(), event.getY());
        }
        return false;
    }
}
