/*
 * Builds and opens, on the current top activity, the prompt asking whether to merge the anonymous
 * account into the conflicting account. The title shows the conflict's account name and the prompt
 * shows the anonymous account's name. Back presses and outside touches cannot dismiss the prompt,
 * so only its ok and no buttons report to the callback.
 */
package com.evlerio.reader.ui.account.login;

import android.app.Activity;

import com.evlerio.core.app.DialogResultListener;
import com.evlerio.reader.DkApp;
import com.evlerio.reader.domain.account.AnonymousAccount;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.MergeConflict;
import com.evlerio.reader.ui.general.PromptDialog;
import com.evlerio.res.Strings;

class AnonymousMergeDialogFactory implements MergeDialogFactory {
    AnonymousMergeDialogFactory() {
    }

    @Override
    public PromptDialog createMergeDialog(MergeConflict conflict, DialogResultListener callback) {
        Activity activity = DkApp.get().getTopActivity();
        // With no activity to host it, no dialog opens and the callback is never registered, so
        // the caller must cope with a null return.
        if (activity == null) {
            return null;
        }
        AnonymousAccount account = AccountManager.get().getAccount(AnonymousAccount.class);
        PromptDialog dialog = new PromptDialog(activity);
        dialog.setTitle(DkApp.get().getString(Strings.account__merge__title, conflict.getAccountName()));
        dialog.setPrompt(DkApp.get().getString(Strings.account__merge__prompt, account.getInfo().getName()));
        dialog.setOkLabel(Strings.account__merge__merge);
        dialog.setNoLabel(Strings.account__merge__cancel);
        dialog.setCancelOnBack(false);
        dialog.setCancelOnTouchOutside(false);
        dialog.open(callback);
        return dialog;
    }
}
