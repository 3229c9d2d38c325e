package com.evlerio.reader.ui.bookshelf;

/**
 * Shows the lottery's result on the sign-in panel that drew it.
 */
class LotteryDrawnRunnable implements Runnable {
    final SignInStatusController panel;

    LotteryDrawnRunnable(SignInStatusController panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.showLotteryResult();
    }
}
