package com.evlerio.reader.ui.bookshelf;

/**
 * Per-frame redraw loop for the scale animation. It also fires the pending end action once.
 */
class DragRedrawTask implements Runnable {
    final BookshelfDragView owner;

    DragRedrawTask(BookshelfDragView dragView) {
        owner = dragView;
    }

    @Override
    public void run() {
        // hasEnded only changes when getChildStaticTransformation reads the animation, so redraws
        // must continue until then.
        if (!owner.scaleAnimation.hasEnded()) {
            owner.getChildAt(0).invalidate();
            owner.invalidate();
            owner.postOnAnimation(this);
        }
        // Clears the action and the target rectangle so they run and apply only once.
        if (owner.scaleAnimation.hasEnded() && owner.endAction != null) {
            owner.endAction.run();
            owner.endAction = null;
            owner.targetBounds.setEmpty();
        }
    }
}
