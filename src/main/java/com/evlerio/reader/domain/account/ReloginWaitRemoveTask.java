package com.evlerio.reader.domain.account;

/**
 * Takes a session that stopped waiting off the relogin's waiting list.
 */
class ReloginWaitRemoveTask implements Runnable {
    final LoginListener listener;

    ReloginWaitRemoveTask(LoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ReloginSession.sWaiting.remove(this.listener);
    }
}
