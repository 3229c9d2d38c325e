package com.evlerio.reader.ui.bookshelf;

/**
 * The page that hosts an editable list of books or items: it hears the list's edit mode and its
 * selection, and answers the edit bar's titles. A host answers the calls its list makes.
 */
public interface BookSelectionListener {
    default void selectItem(int index, int count) {
    }

    default void unselectItem(int index, int count) {
    }

    default void selectRange(int start, int end) {
    }

    default void selectAll() {
    }

    default void unselectAll() {
    }

    default void quitEditMode() {
    }

    default void deleteSelected(Runnable procedure) {
    }

    default int getSelectedCount() {
        return 0;
    }

    default boolean isAllSelected() {
        return false;
    }

    default void onEnterEditMode() {
    }

    default void onExitEditMode() {
    }

    default void enterEditMode() {
    }

    default void exitEditMode() {
    }

    default void refreshEditView() {
    }

    default void moveItem(int from, int to) {
    }

    default void refreshSelection() {
    }

    default void clearSelection() {
    }

    default String getEditTitle() {
        return null;
    }

    default String getSelectedTitle() {
        return null;
    }

    default String getEditSubtitle() {
        return null;
    }

    default String getEditHint() {
        return null;
    }
}
