/*
 * Handles the result of an operation tied to the PAY_CONTINUE preference. Either outcome removes
 * that preference, and success also navigates through ReaderFeature to the given url when the url
 * is not empty.
 */
package com.evlerio.reader.ui.surfing;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.core.app.Operation;
import com.evlerio.core.app.OperationListener;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.domain.cloud.PersonalPrefs;

class PayContinueListener implements OperationListener {
    final SurfingController controller;
    final String url;

    PayContinueListener(SurfingController surfingController, String str) {
        this.controller = surfingController;
        this.url = str;
    }

    @Override
    public void onSucceeded(Operation operation) {
        clearPayContinue();
        // A null or empty url only clears the preference and does not navigate.
        if (!TextUtils.isEmpty(this.url)) {
            ManagedContext.from(this.controller.getContext()).queryFeature(ReaderFeature.class).navigate(this.url, null, true, null);
        }
    }

    @Override
    public void onFailed(Operation operation) {
        clearPayContinue();
    }

    private void clearPayContinue() {
        SharedPreferences.Editor edit = PersonalPrefs.get().getPreferences().edit();
        edit.remove("PAY_CONTINUE");
        // apply writes the change in the background rather than blocking, as commit would.
        edit.apply();
    }
}
