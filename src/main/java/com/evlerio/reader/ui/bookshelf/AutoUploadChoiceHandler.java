package com.evlerio.reader.ui.bookshelf;

import com.evlerio.core.app.AppDialog;
import com.evlerio.core.app.DialogResultListener;
import com.evlerio.reader.ReaderEnv;
import com.evlerio.reader.domain.cloud.PersonalPrefs;

/**
 * Keeps the user's answer to the auto-upload prompt (it is asked once), then runs the work that
 * waited for it.
 */
class AutoUploadChoiceHandler implements DialogResultListener {
    static final String PREF_ASKED = "auto_upload_asked";
    final AutoUploadWifiDialog dialog;
    final Runnable onWorkDone;

    AutoUploadChoiceHandler(AutoUploadWifiDialog dialog, Runnable onWorkDone) {
        this.dialog = dialog;
        this.onWorkDone = onWorkDone;
    }

    @Override
    public void onOk(AppDialog appDialog) {
        answer(true);
    }

    @Override
    public void onNo(AppDialog appDialog) {
        answer(false);
    }

    @Override
    public void onCancel(AppDialog appDialog) {
        if (onWorkDone != null) {
            onWorkDone.run();
        }
    }

    private void answer(boolean upload) {
        PersonalPrefs.get().setAutoSyncEnabled(upload);
        ReaderEnv.get().setPrefBoolean(ReaderEnv.PrivatePref.BOOKSHELF, PREF_ASKED, true);
        ReaderEnv.get().commitPrefs();
        if (onWorkDone != null) {
            onWorkDone.run();
        }
    }
}
