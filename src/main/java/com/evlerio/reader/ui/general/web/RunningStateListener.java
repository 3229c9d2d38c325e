/*
 * Flushes the diagnostic log on every running-state change and frees the static web controllers
 * and dialog held on StorePageController when the app leaves the foreground.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.core.app.ManagedApp;
import com.evlerio.core.app.ManagedApp.RunningState;
import com.evlerio.core.diagnostic.DiagnosticLogger;

public class RunningStateListener implements com.evlerio.core.app.RunningStateListener {

    @Override // com.evlerio.core.app.RunningStateListener
    // state changed
    public void onRunningStateChanged(ManagedApp app, RunningState oldState, RunningState newState) {
        DiagnosticLogger.getInstance().flush();
        // Any state other than FOREGROUND drops the preloaded store page, releasing its web view
        // and nulling the field so PreloadIdleTask can build a new one later.
        if (newState != RunningState.FOREGROUND && StorePageController.sPreloadedController != null) {
            StorePageController.sPreloadedController.mWebView.release();
            StorePageController.sPreloadedController = null;
        }
        // The audio controller and the dialog outlast other background states and are released
        // only on UNDERGROUND.
        if (newState == RunningState.UNDERGROUND && StorePageController.sAudioController != null) {
            StorePageController.sAudioController.mWebView.release();
            StorePageController.sAudioController = null;
        }
        if (newState == RunningState.UNDERGROUND && StorePageController.sAbkDialog != null) {
            StorePageController.sAbkDialog.close();
            StorePageController.sAbkDialog = null;
        }
    }
}
