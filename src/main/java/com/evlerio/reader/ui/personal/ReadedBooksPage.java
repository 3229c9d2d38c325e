/*
 * Page that hosts a ReadedBooksView over a ReadedBookSource and answers the bookshelf edit-mode
 * callbacks by passing them to that view. It starts the first load on first activation, confirms
 * deletions with a prompt handled by DeleteBooksCallback, and gives the view the back key before
 * the page handles it.
 */
package com.evlerio.reader.ui.personal;

import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.ui.bookshelf.BookSelectionListener;
import com.evlerio.reader.ui.general.PromptDialog;
import com.evlerio.reader.ui.general.ReaderPage;
import com.evlerio.res.Strings;

public class ReadedBooksPage
extends ReaderPage
implements BookSelectionListener {
    /**
     * Passed to the view, which uses it to request sign-in before applying loaded books or
     * deletions.
     */
    private final ItemSource itemSource = new ReadedBookSource();
    final ReadedBooksView readBooksView;

    public ReadedBooksPage(ViewContext viewContext) {
        super(viewContext);
        this.readBooksView = new ReadedBooksView(this.getContext(), this.itemSource, this);
        this.setContentView(this.readBooksView);
    }

    @Override
    public void selectRange(int start, int end) {
        this.readBooksView.selectItems(start, end);
    }

    @Override
    public void deleteSelected(Runnable runnable) {
        // The prompt opens only while no other popup is showing, so repeated delete requests do
        // not stack dialogs. Otherwise the request is dropped and the runnable is not run.
        if (this.getPopupCount() <= 0) {
            PromptDialog promptDialog = new PromptDialog(this.getContext());
            promptDialog.setPrompt(Strings.personal__statistics_view__delete);
            promptDialog.setCancelLabel(Strings.general__shared__cancel);
            promptDialog.setOkLabel(Strings.general__shared__remove);
            promptDialog.setCancelOnBack(true);
            promptDialog.setCancelOnTouchOutside(false);
            promptDialog.open(new DeleteBooksCallback(this, runnable));
        }
    }

    @Override
    public void refreshEditView() {
        this.readBooksView.refreshItems();
    }

    @Override
    public void moveItem(int from, int to) {
    }

    @Override
    public void refreshSelection() {
        this.readBooksView.refreshSelectedState();
    }

    @Override
    public void clearSelection() {
        this.readBooksView.clearSelectedItems();
    }

    @Override
    public int getSelectedCount() {
        return this.readBooksView.getSelectedCount();
    }

    @Override
    public void enterEditMode() {
        this.readBooksView.beginEdit();
    }

    @Override
    public boolean isAllSelected() {
        return this.readBooksView.areAllSelected();
    }

    @Override
    public void exitEditMode() {
        this.readBooksView.endEdit();
    }

    @Override
    public String getEditTitle() {
        return null;
    }

    @Override
    public String getEditSubtitle() {
        return null;
    }

    @Override
    public String getEditHint() {
        return null;
    }

    @Override
    protected void onActive(boolean firstTime) {
        super.onActive(firstTime);
        if (firstTime) {
            // Only the first activation loads, fetching 30 books from offset 0. Later activations
            // keep what is already loaded.
            this.readBooksView.loadBooks(0, 30);
        }
    }

    @Override
    protected boolean onBack() {
        // If the view handles the back key, the page stays; otherwise the default back handling
        // runs.
        if (this.readBooksView != null && this.readBooksView.handleBack()) {
            return true;
        }
        return super.onBack();
    }
}
