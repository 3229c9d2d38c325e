package com.evlerio.core.ui;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs a task once, after the view's next layout pass.
 */
class LayoutWaiter implements ViewTreeObserver.OnGlobalLayoutListener {
    final View view;
    final Runnable task;

    LayoutWaiter(View view, Runnable task) {
        this.view = view;
        this.task = task;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        task.run();
    }
}
