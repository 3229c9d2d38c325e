package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.domain.bookshelf.SignInManager;

class ClearSignInStateTask implements Runnable {
    final SignOutTask parent;

    ClearSignInStateTask(SignOutTask signOutTask) {
        this.parent = signOutTask;
    }

    /**
     * Posted through TaskRunner by SignOutTask instead of running inline.
     */
    public void run() {
        SignInManager.get().clearSignInState();
    }
}
