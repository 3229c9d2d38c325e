/*
 * Performs SDK setup at most once and then sets initDone, which releases every caller waiting in
 * getInstance.
 */
package com.evlerio.reader.qingting;

final class InitTask implements Runnable {

    final QingTingSdk manager;

    InitTask(QingTingSdk manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void run() {
        if (!QingTingSdk.initialized) {
            this.manager.initSdk();
            QingTingSdk.initialized = true;
        }
        QingTingSdk.initDone.set(true);
    }

}
