/*
 * Clears the sign-in state in BookshelfManager3. SignOutTask posts it through TaskRunner, and
 * nothing is read from the parent.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.domain.bookshelf.BookshelfManager3;

class ClearSignInStateTask implements Runnable {
    final SignOutTask parent;

    ClearSignInStateTask(SignOutTask signOutTask) {
        this.parent = signOutTask;
    }

    public void run() {
        BookshelfManager3.get().clearSignInState();
    }
}
