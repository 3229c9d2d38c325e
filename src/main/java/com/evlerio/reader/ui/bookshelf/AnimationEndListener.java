/*
 * Turns an animation listener into a single callback: when the animation ends, the stored action
 * runs, and start and repeat events are ignored. BookshelfDragView.animateDrop attaches it to its
 * drop animation.
 */
package com.evlerio.reader.ui.bookshelf;

import android.view.animation.Animation;

class AnimationEndListener
        implements Animation.AnimationListener {
    final BookshelfDragView owner;
    final Runnable endAction;

    AnimationEndListener(BookshelfDragView dragView, Runnable action) {
        owner = dragView;
        endAction = action;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        endAction.run();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
