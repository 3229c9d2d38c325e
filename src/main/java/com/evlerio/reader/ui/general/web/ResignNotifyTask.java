package com.evlerio.reader.ui.general.web;

import com.evlerio.core.diagnostic.DiagnosticLogger;
import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.reader.common.webservices.evlerio.DkSignInInfo;
import com.evlerio.reader.domain.bookshelf.SignInManager;
import com.evlerio.reader.domain.cloud.PersonalPrefs;

/**
 * Reports a re-sign some time after the page's answer: the new record is kept and the page can read
 * that the re-sign succeeded; without a record nothing was re-signed.
 */
class ResignNotifyTask implements Runnable {
    final SignOutTask parent;
    final DkSignInInfo info;

    ResignNotifyTask(SignOutTask parent, DkSignInInfo info) {
        this.parent = parent;
        this.info = info;
    }

    @Override
    public void run() {
        DiagnosticLogger.get().log(LogLevel.EVENT, "resign_event", "notify(signed: %s)", String.valueOf(this.info != null));
        if (this.info != null) {
            SignInManager.get().keepRecord(this.info);
            PersonalPrefs.get().setResignNotified(true);
            this.parent.bridge.setRetroactiveSucceed("true");
        }
    }
}
