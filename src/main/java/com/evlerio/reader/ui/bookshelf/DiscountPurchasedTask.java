/*
 * Runs the given action when posted and does nothing if it is null; DiscountCountdownView posts it
 * 5 seconds after showing a purchased notice.
 */
package com.evlerio.reader.ui.bookshelf;

class DiscountPurchasedTask implements Runnable {
    final DiscountCountdownView owner;
    final Runnable action;

    DiscountPurchasedTask(DiscountCountdownView countdownView, Runnable runnable) {
        this.owner = countdownView;
        this.action = runnable;
    }

    @Override
    public void run() {
        if (action != null) {
            action.run();
        }
    }
}
