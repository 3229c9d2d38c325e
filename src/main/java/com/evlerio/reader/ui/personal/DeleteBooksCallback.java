/*
 * Confirm-dialog listener for deleting the selected read books. On OK it keeps only the selected
 * items that are ReadBook instances. It starts one removal request per book, each with a
 * DeleteBookCallback that shares the result list, the progress dialog and the completion runnable.
 * Cancel does nothing.
 */
package com.evlerio.reader.ui.personal;

import com.evlerio.core.app.DialogBox;
import com.evlerio.core.app.DialogListener;
import com.evlerio.reader.domain.cloud.DkUserReadBookManager;
import com.evlerio.reader.ui.general.DkToast;
import com.evlerio.reader.ui.general.ProgressDialog;
import com.evlerio.res.Strings;

import java.util.ArrayList;
import java.util.List;

class DeleteBooksCallback
implements DialogListener {
    final ReadedBooksPage page;
    final Runnable completion;

    DeleteBooksCallback(ReadedBooksPage readedBooksPage, Runnable runnable) {
        this.page = readedBooksPage;
        this.completion = runnable;
    }

    @Override
    public void onOk(DialogBox dialog) {
        ArrayList<DkUserReadBookManager.ReadBook> arrayList = new ArrayList<DkUserReadBookManager.ReadBook>();
        List<Object> list = this.page.readBooksView.getSelectedItems();
        for (int i = 0; i < list.size(); ++i) {
            if (!(list.get(i) instanceof DkUserReadBookManager.ReadBook)) continue;
            arrayList.add((DkUserReadBookManager.ReadBook)list.get(i));
        }
        // With no read books selected, only a toast is shown, and the completion runnable is not
        // run on this path.
        if (arrayList.size() == 0) {
            DkToast.makeText(this.page.getContext(), Strings.bookshelf__shared__unselect_any_books, 0).show();
        } else {
            final ProgressDialog progressDialog = ProgressDialog.show(this.page.getContext(), "", this.page.getString(Strings.personal__readed_books_view__removing), true, true);
            final ArrayList<DkUserReadBookManager.ReadBook> removedBooks = new ArrayList<DkUserReadBookManager.ReadBook>();
            for (int i = 0; i < arrayList.size(); ++i) {
                final DkUserReadBookManager.ReadBook readBook = arrayList.get(i);
                // The loop position is passed as the index, so the callback for the last book
                // knows it must finish the batch.
                DkUserReadBookManager.get().removeReadBook(readBook.getBookUuid(), new DeleteBookCallback(this, removedBooks, readBook, i, arrayList, progressDialog));
            }
        }
    }

    @Override
    public void onCancel(DialogBox dialog) {
    }
}
