/*
 * Builds a store page with the plain constructor, not createWebPage, and loads the notes URL from
 * ServiceUrls into it. NotesClickListener uses it for accounts without native notes. Nothing is
 * created until call runs.
 */
package com.evlerio.reader.ui.personal;

import com.evlerio.core.app.Controller;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.ui.general.web.StorePageController;

import java.util.concurrent.Callable;

class NotesPageCallable implements Callable {
    final NotesClickListener listener;

    NotesPageCallable(NotesClickListener listener) {
        this.listener = listener;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        return createNotesPage();
    }

    public Controller createNotesPage() {
        StorePageController page = new StorePageController(this.listener.host.getContext());
        page.loadUrl(ServiceUrls.get().getNotesUrl());
        return page;
    }
}
