/*
 * Deferred setup for UserPrivilegeManager. It registers the manager for account events and for
 * shared privilege-data changes, and only after both registrations restores the saved privilege
 * data.
 */
package com.evlerio.reader.domain.cloud;

class PrivilegeSaveTask implements Runnable {
    final UserPrivilegeManager manager;

    PrivilegeSaveTask(UserPrivilegeManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.accountManager.addAccountListener(manager);
        DkSharedStorageManager.get().addListener(manager, DkSharedStorageManager.SharedKey.USER_PRIVILEGE);
        manager.restorePrivilege(true);
    }
}
