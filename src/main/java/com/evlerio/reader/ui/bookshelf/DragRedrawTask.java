package com.evlerio.reader.ui.bookshelf;

import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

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
        // hasEnded only changes when the animation is read at a time past its end; it is read here
        // each frame too, so that it ends even where no draw reads it, and redraws go on until then.
        owner.scaleAnimation.getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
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
