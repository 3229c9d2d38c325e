/*
 * Click handler for the book-list entry: it records a "book_list" click on the host, then asks the
 * host to show the page that BookListPageCallable builds, passing false.
 */
package com.evlerio.reader.ui.personal;

import android.view.View;

class BookListClickListener implements View.OnClickListener {
    final PersonalController host;

    BookListClickListener(PersonalController host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        PersonalController.recordClick(this.host, "book_list");
        PersonalController.showPage(this.host, false, new BookListPageCallable(this));
    }
}
