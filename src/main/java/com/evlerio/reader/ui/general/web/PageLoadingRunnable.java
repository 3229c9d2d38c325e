/*
 * Keeps the page-loading view in step with the web page's loading state: while the page loads the
 * view is faded in, and once loading stops a delayed fade-out starts whose end is finished by
 * LoadingFadeListener and LoadingEndRunnable. The fade-out is given this runnable as its end
 * action, so when it ends run() checks the state again and can show the view once more if loading
 * restarted.
 */
package com.evlerio.reader.ui.general.web;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;

import com.evlerio.core.ui.ViewUtils;

class PageLoadingRunnable implements Runnable {
    final StorePageController pageController;

    PageLoadingRunnable(StorePageController webController) {
        this.pageController = webController;
    }

    @Override // java.lang.Runnable
    public void run() {
        // A transparent controller shows no loading indicator, so nothing happens, not even the
        // dialog dismissal.
        if (!this.pageController.mTransparent) {
            this.pageController.mPageLoadingDlg.dismiss();
            // Acts only when no animation is running: none set, not yet started, or already ended;
            // a running fade-out calls run() again when it ends.
            if (this.pageController.mPageLoadingView.getAnimation() == null || !this.pageController.mPageLoadingView.getAnimation().hasStarted() || this.pageController.mPageLoadingView.getAnimation().hasEnded()) {
                // Visibility 0 is View.VISIBLE, so the fade-in is skipped when the view is already
                // shown.
                if (this.pageController.webPageLoading() && this.pageController.mPageLoadingView.getVisibility() != 0) {
                    this.pageController.mPageLoadingView.setVisibility(View.VISIBLE);
                    ViewUtils.fadeIn(this.pageController.mPageLoadingView, this);
                } else if (!this.pageController.webPageLoading() && this.pageController.mPageLoadingView.getVisibility() != 4) {
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                    alphaAnimation.setFillEnabled(true);
                    alphaAnimation.setFillBefore(true);
                    alphaAnimation.setFillAfter(true);
                    alphaAnimation.setDuration(500);
                    // Fades from opaque to transparent over 500 ms, starting 300 ms from now; fill
                    // before and after hold alpha at 1 during the delay and at 0 after the end
                    // until the view is hidden.
                    alphaAnimation.setStartTime(AnimationUtils.currentAnimationTimeMillis() + 300);
                    this.pageController.mPageLoadingView.startAnimation(alphaAnimation);
                    alphaAnimation.setAnimationListener(new LoadingFadeListener(this, alphaAnimation, this));
                }
            }
        }
    }
}
