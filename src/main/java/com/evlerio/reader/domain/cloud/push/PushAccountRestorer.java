/*
 * Restores the saved push account binding from personal preferences, then registers the manager
 * for events.
 */
package com.evlerio.reader.domain.cloud.push;

import android.text.TextUtils;

import com.evlerio.reader.ReaderEnv.PrivatePref;

/**
 * Restores the stored push account binding, preferring the saved token,
 * then registers the manager.
 */
class PushAccountRestorer implements Runnable {
    final PushManager manager;

    PushAccountRestorer(PushManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // prepare runs before any binding.
        manager.prepare();
        String token = manager.env.getPrefString(PrivatePref.PERSONAL, "mi_push_notify_account", "");
        String oldToken = manager.env.getPrefString(PrivatePref.PERSONAL, "mi_push_notify_account_token", "");
        // Both preferences default to "", so a missing key counts as empty. The token preference
        // is checked first, and the account one is used only if the token is empty.
        if (!TextUtils.isEmpty(oldToken)) {
            manager.bindAccountToken(oldToken);
        } else if (!TextUtils.isEmpty(token)) {
            manager.bindAccount(token);
        }
        // The manager is registered as a listener and attached to the push service only after any
        // binding call.
        manager.listenerRegistry.addListener(manager);
        manager.pushService.attach(PushManager.get());
    }
}
