/*
 * Per-frame step that moves a drag view's point in a straight line between two positions. It uses
 * the eased alpha of its animation as progress and posts itself again until the animation ends.
 */
package com.evlerio.reader.ui.bookshelf;

import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

class DragPositionUpdater
        implements Runnable {
    final BookshelfDragView owner;
    final AlphaAnimation animation;
    final float startX;
    final float endX;
    final float startY;
    final float endY;

    DragPositionUpdater(BookshelfDragView dragView, AlphaAnimation anim,
                        float startX, float endX, float startY, float endY) {
        this.owner = dragView;
        this.animation = anim;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
    }

    @Override
    public void run() {
        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        Transformation transformation = new Transformation();
        animation.getTransformation(currentTime, transformation);
        float alpha = transformation.getAlpha();
        // Coordinates are cut to whole pixels. For example, start 10, end 50 and alpha 0.25 give
        // 20.
        int x = (int) (startX + (endX - startX) * alpha);
        float startYValue = startY;
        int y = (int) (startYValue + alpha * (endY - startY));
        owner.setDragPosition(x, y);
        if (!animation.hasEnded()) {
            // Stops rescheduling once a read finds the animation ended; that last read still sets
            // a position.
            owner.postOnAnimation(this);
        }
    }
}
