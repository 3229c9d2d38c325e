/*
 * Answers whether auto sync is on by reading the flag from PersonalPrefs each time call runs, and
 * returns it boxed as a Boolean.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.domain.cloud.PersonalPrefs;

import java.util.concurrent.Callable;

class AutoSyncEnabledQuery implements Callable {
    final JsBridge bridge;

    AutoSyncEnabledQuery(JsBridge bridge) {
        this.bridge = bridge;
    }

    public Boolean queryAutoSync() throws Exception {
        return Boolean.valueOf(PersonalPrefs.get().isAutoSyncEnabled());
    }

    public Object call() throws Exception {
        return queryAutoSync();
    }
}
