/*
 * When called, creates a ReadingInfoController for the host's context. The click listener runs it
 * through showLoggedInPage for accounts with native reading info.
 */
package com.evlerio.reader.ui.personal;

import com.evlerio.core.app.Controller;

import java.util.concurrent.Callable;

class ReadingInfoLoginCallable implements Callable {
    final ReadingInfoClickListener listener;

    ReadingInfoLoginCallable(ReadingInfoClickListener listener) {
        this.listener = listener;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        return createLoginPage();
    }

    public Controller createLoginPage() {
        return new ReadingInfoController(this.listener.host.getContext());
    }
}
