/*
 * Listens to the fade-out animation started by PageLoadingRunnable and, when it ends, hands itself
 * to a LoadingEndRunnable, which reads this listener's outer runnable, animation and end action to
 * finish hiding the view.
 */
package com.evlerio.reader.ui.general.web;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.evlerio.core.sys.TaskRunner;

class LoadingFadeListener implements Animation.AnimationListener {
    final PageLoadingRunnable outer;
    /**
     * Kept so LoadingEndRunnable can check that the view's current animation is still this one.
     */
    final AlphaAnimation animation;
    final Runnable endAction;


    LoadingFadeListener(PageLoadingRunnable outer, AlphaAnimation animation, Runnable endAction) {
        this.outer = outer;
        this.animation = animation;
        this.endAction = endAction;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        // The finishing work goes through TaskRunner.post instead of running inside this animation
        // callback.
        TaskRunner.post(new LoadingEndRunnable(this));
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }
}
