/*
 * Handles the answer to PlayerEventListener's traffic prompt. Confirming records an event and runs
 * the deferred action, if there is one. Declining and cancelling both record the same other event
 * and drop the action.
 */
package com.evlerio.reader.ui.audio;

import com.evlerio.core.app.AppDialog;
import com.evlerio.core.app.DialogResultListener;
import com.evlerio.reader.UmengManager;

class TrafficDialogCallback implements DialogResultListener {
    final PlayerEventListener listener;
    final Runnable action;

    TrafficDialogCallback(PlayerEventListener listener, Runnable runnable) {
        this.listener = listener;
        action = runnable;
    }

    @Override
    public void onOk(AppDialog dialog) {
        UmengManager.get().onEvent("ABK_PLAY_V1", "使用流量");
        // A null action still records the confirm event.
        if (action != null) {
            action.run();
        }
    }

    @Override
    public void onNo(AppDialog dialog) {
        UmengManager.get().onEvent("ABK_PLAY_V1", "不使用流量");
    }

    @Override
    public void onCancel(AppDialog dialog) {
        UmengManager.get().onEvent("ABK_PLAY_V1", "不使用流量");
    }
}
