package com.evlerio.reader.ui.personal;

import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.R;

/**
 * The signed-in account's notes, by book: the shelf's books that can be opened, whose notes the
 * reader shows.
 */
public class NotesController extends PersonalPage {
    final PersonalBookshelfPanel panel;

    public NotesController(ViewContext context) {
        super(context, R.string.personal__personal_view__notes);
        panel = new PersonalBookshelfPanel(context);
        setBody(panel);
    }

    @Override
    protected void onActive(boolean firstTime) {
        super.onActive(firstTime);
        if (firstTime) {
            panel.load();
        }
    }
}
