/*
 * Click handler for the notes entry: after it records a "notes" click, accounts with native notes
 * get the native notes list through showLoggedInPage. All other accounts get the notes web page
 * through showPage.
 */
package com.evlerio.reader.ui.personal;

import android.view.View;

import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.PersonalAccount;

class NotesClickListener implements View.OnClickListener {
    final PersonalController host;

    NotesClickListener(PersonalController host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        PersonalController.recordClick(this.host, "notes");
        // The test is negated, so this first branch is the web page for accounts without native
        // notes.
        if (!AccountManager.get().getAccount(PersonalAccount.class).hasNativeNotes()) {
            PersonalController.showPage(this.host, false, new NotesPageCallable(this));
        } else {
            PersonalController.showLoggedInPage(this.host, false, new NoteListPageCallable(this));
        }
    }
}
