/*
 * Handles the controller that results from showing the sign-in panel. If it is a
 * SignInStatusController, the bookshelf may be refreshed first. A runnable is then registered so
 * the personal view refreshes before the panel detaches. Any other result is ignored.
 */
package com.evlerio.reader.ui.personal;

import com.evlerio.core.app.Controller;
import com.evlerio.core.sys.ResultCallback;
import com.evlerio.reader.domain.bookshelf.BookshelfManager3;
import com.evlerio.reader.domain.cloud.PersonalPrefs;
import com.evlerio.reader.ui.bookshelf.SignInStatusController;

class SignInPanelCallback implements ResultCallback {
    final TaskClickListener listener;

    SignInPanelCallback(TaskClickListener listener) {
        this.listener = listener;
    }

    @Override // com.evlerio.core.sys.ResultCallback
    public void run(Object result) {
        // The result is cast to Controller, so an object of another type throws
        // ClassCastException, while null passes and fails the instanceof test.
        handleSignInPanel((Controller) result);
    }

    public void handleSignInPanel(Controller result) {
        if (result instanceof SignInStatusController) {
            // Refresh when the current sign-in day is not marked yet
            if (!PersonalPrefs.get().getSignInRecords()[PersonalPrefs.get().getSignInDay() - 1]) {
                // Reached only when the record at sign-in day minus one is false, so the day is
                // read as 1-based: day 3 checks records[2].
                BookshelfManager3.get().refresh();
            }
            result.runBeforeDetach(new SignInDetachRunnable(this));
        }
    }
}
