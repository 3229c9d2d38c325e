/*
 * Deferred from the CloudManager constructor. Registers the manager for login events and for
 * changes to the shared favourite-count key, and each of these leads to a refresh.
 */
package com.evlerio.reader.domain.cloud;

class FavCountStartupTask implements Runnable {
    final CloudManager manager;

    FavCountStartupTask(CloudManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.accountManager.addAccountListener(manager.loginListener);
        DkSharedStorageManager.get().addListener(manager, DkSharedStorageManager.SharedKey.USER_FAV_COUNT);
    }
}
