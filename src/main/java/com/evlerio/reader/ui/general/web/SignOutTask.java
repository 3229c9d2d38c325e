/*
 * Handles the web page's callback after re-signing. It logs the event, clears the pending resign
 * flag and posts a ClearSignInStateTask. Then it posts a ResignNotifyTask with the parsed sign-in
 * info, to run after 5000 ms.
 */
package com.evlerio.reader.ui.general.web;

import android.text.TextUtils;

import com.evlerio.core.diagnostic.DiagnosticLogger;
import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.core.sys.TaskRunner;
import com.evlerio.core.sys.ThrowingRunnable;
import com.evlerio.reader.common.webservices.evlerio.DkSignInInfo;
import com.evlerio.reader.domain.cloud.PersonalPrefs;

class SignOutTask implements ThrowingRunnable {
    final JsBridge bridge;
    final String signInJson;

    SignOutTask(JsBridge bridge, String signInJson) {
        this.bridge = bridge;
        this.signInJson = signInJson;
    }

    public void run() throws Exception {
        DiagnosticLogger.get().log(LogLevel.EVENT, "resign_event", "receive_frontend_callback");
        PersonalPrefs.get().setResignPending(false);
        TaskRunner.post(new ClearSignInStateTask(this));
        // Empty JSON gives null info. Otherwise the JSON is converted with second argument 1.
        DkSignInInfo jsonToDkSignInInfo = TextUtils.isEmpty(this.signInJson) ? null : this.bridge.controller.jsonToDkSignInInfo(this.signInJson, 1);
        TaskRunner.postDelayed(new ResignNotifyTask(this, jsonToDkSignInInfo), 5000);
    }
}
