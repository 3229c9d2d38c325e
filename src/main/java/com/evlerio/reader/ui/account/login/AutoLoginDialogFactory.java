/*
 * Builds the merge prompt for the Xiaomi auto-login flow on the current top activity, or returns
 * null without opening anything when there is no top activity. The title and prompt use the
 * conflict's account name, which the prompt uses twice. The buttons are labelled for merging or
 * switching, and back presses and outside touches do not close the prompt, leaving ok and no as
 * its only results.
 */
package com.evlerio.reader.ui.account.login;

import android.app.Activity;

import com.evlerio.core.app.DialogResultListener;
import com.evlerio.reader.DkApp;
import com.evlerio.reader.domain.account.MergeConflict;
import com.evlerio.reader.ui.general.PromptDialog;
import com.evlerio.res.Strings;

class AutoLoginDialogFactory implements MergeDialogFactory {
    AutoLoginDialogFactory() {
    }

    @Override
    public PromptDialog createMergeDialog(MergeConflict conflict, DialogResultListener callback) {
        Activity activity = DkApp.get().getTopActivity();
        if (activity == null) {
            return null;
        }
        PromptDialog dialog = new PromptDialog(activity);
        dialog.setTitle(DkApp.get().getString(Strings.account__merge__title_auto_login, conflict.getAccountName()));
        dialog.setPrompt(DkApp.get().getString(Strings.account__merge__prompt_auto_login, conflict.getAccountName(), conflict.getAccountName()));
        dialog.setOkLabel(Strings.account__merge__merge_auto_login);
        dialog.setNoLabel(Strings.account__merge__switch_auto_login);
        dialog.setCancelOnBack(false);
        dialog.setCancelOnTouchOutside(false);
        dialog.open(callback);
        return dialog;
    }
}
