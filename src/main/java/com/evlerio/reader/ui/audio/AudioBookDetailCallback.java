/*
 * Receives the result of a store book-detail fetch for the audio player controller. On success it
 * turns the detail into a bookshelf Book and starts playback. On error it shows a toast and asks
 * the controller to detach.
 */
package com.evlerio.reader.ui.audio;

import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.domain.store.DkStoreFictionDetail;
import com.evlerio.reader.domain.store.DkStoreItem;
import com.evlerio.reader.ui.general.DkToast;
import com.evlerio.resource.Strings;

class AudioBookDetailCallback implements com.evlerio.reader.domain.store.BookDetailCallback {
    final AbkController controller;

    AudioBookDetailCallback(AbkController controller) {
        this.controller = controller;
    }

    @Override
    public void onFetchBookDetailOk(DkStoreItem dkStoreItem) {
        DkStoreFictionDetail detail = (DkStoreFictionDetail) dkStoreItem;
        // obtainBook maps the store detail to the bookshelf Book that startPlay then plays.
        Book book = (Book) BookshelfManager.get().obtainBook(detail);
        controller.startPlay(book);
    }

    @Override
    public void onFetchBookDetailError(String s) {
        DkToast.makeText(controller.getContext(), Strings.get_book_detail_fail, 0).show();
        controller.requestDetach();
    }
}
