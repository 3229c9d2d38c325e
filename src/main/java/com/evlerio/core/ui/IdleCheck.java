package com.evlerio.core.ui;

/**
 * Runs when a LinearScrollView has not moved for a while, so it can turn idle.
 */
class IdleCheck implements Runnable {
    final LinearScrollView view;

    IdleCheck(LinearScrollView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.onIdleCheck();
    }
}
