package com.evlerio.core.ui;

import android.view.animation.Animation;

/**
 * Runs a task when an animation ends.
 */
class AnimationEndRunner implements Animation.AnimationListener {
    final Runnable task;

    AnimationEndRunner(Runnable task) {
        this.task = task;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        task.run();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
