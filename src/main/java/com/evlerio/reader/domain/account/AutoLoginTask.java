package com.evlerio.reader.domain.account;

/**
 * Logs in the Xiaomi account that is signed in on the device, with no listener.
 */
class AutoLoginTask implements Runnable {
    final AccountManager manager;

    AutoLoginTask(AccountManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.login(null);
    }
}
