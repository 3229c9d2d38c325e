/*
 * Applies a computed cloud progress state to the item's progress drawable: starts or stops its
 * animation, sets its level, then redraws the item view.
 */
package com.evlerio.reader.ui.bookshelf;

class ProgressApplyRunnable implements Runnable {
    final ProgressSyncRunnable parent;
    final boolean running;
    final int level;

    ProgressApplyRunnable(ProgressSyncRunnable parent, boolean running, int level) {
        this.parent = parent;
        this.running = running;
        this.level = level;
    }

    @Override
    public void run() {
        if (running) {
            parent.itemView.cloudProgressDrawable.start();
        } else {
            parent.itemView.cloudProgressDrawable.stop();
        }
        parent.itemView.cloudProgressDrawable.setLevel(level);
        parent.itemView.invalidate();
    }
}
