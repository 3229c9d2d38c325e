/*
 * Wraps a PromptDialog that asks whether books should be uploaded automatically on Wi-Fi, and
 * fills in its title, prompt and both button labels from string resources.
 */
package com.evlerio.reader.ui.bookshelf;

import android.content.Context;

import com.evlerio.reader.ui.general.PromptDialog;
import com.evlerio.sharedres.Strings;

public final class AutoUploadWifiDialog {
    private final PromptDialog dialog;

    public AutoUploadWifiDialog(Context context) {
        this.dialog = new PromptDialog(context);
        this.dialog.setTitle(Strings.bookshelf__auto_upload_books_on_wifi_dlg__title);
        this.dialog.setPrompt(Strings.bookshelf__auto_upload_books_on_wifi_dlg__prompt);
        this.dialog.setOkLabel(Strings.bookshelf__auto_upload_books_on_wifi_dlg__ok);
        this.dialog.setNoLabel(Strings.bookshelf__auto_upload_books_on_wifi_dlg__no);
        // Back presses and taps outside the dialog are told not to cancel it, so the user has to
        // answer.
        this.dialog.setCancelOnBack(false);
        this.dialog.setCancelOnTouchOutside(false);
    }

    public void open(Runnable onWorkDone) {
        // The user's answer goes to AutoUploadChoiceHandler, which is also given onWorkDone.
        this.dialog.open(new AutoUploadChoiceHandler(this, onWorkDone));
    }
}
