/*
 * Finishes a fade-out of the page-loading view by hiding it and clearing its animation, then runs
 * the end action taken from the listener.
 */
package com.evlerio.reader.ui.general.web;

import android.view.View;

import com.evlerio.core.sys.TaskRunner;

class LoadingEndRunnable implements Runnable {
    final LoadingFadeListener listener;

    LoadingEndRunnable(LoadingFadeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Hide only if the view still carries this exact animation; if a newer one was started
        // meanwhile, the view is left alone, but the end action still runs.
        if (this.listener.outer.pageController.mPageLoadingView.getAnimation() == this.listener.animation) {
            this.listener.outer.pageController.mPageLoadingView.setVisibility(View.INVISIBLE);
            this.listener.outer.pageController.mPageLoadingView.clearAnimation();
        }
        TaskRunner.run(this.listener.endAction);
    }
}
