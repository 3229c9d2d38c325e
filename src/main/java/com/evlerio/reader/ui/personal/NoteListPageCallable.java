/*
 * When called, builds a native notes controller for the host's context. NotesClickListener runs it
 * through showLoggedInPage for accounts that have native notes.
 */
package com.evlerio.reader.ui.personal;

import com.evlerio.core.app.Controller;

import java.util.concurrent.Callable;

class NoteListPageCallable implements Callable {
    final NotesClickListener listener;

    NoteListPageCallable(NotesClickListener listener) {
        this.listener = listener;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        return createNoteListPage();
    }

    public Controller createNoteListPage() {
        return new NotesController(this.listener.host.getContext());
    }
}
