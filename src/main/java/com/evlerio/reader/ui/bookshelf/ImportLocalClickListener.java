/*
 * Handles the menu's import-local-books entry: logs a statistics event, then closes the menu with
 * an on-closed action that opens the import page.
 */
package com.evlerio.reader.ui.bookshelf;

import android.view.View;

import com.evlerio.reader.domain.statistics.Statistics;

class ImportLocalClickListener implements View.OnClickListener {
    final BookshelfMenuView menu;

    ImportLocalClickListener(BookshelfMenuView menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        Statistics.get().onEvent("bookshelf_menu", "click", "import_local_book");
        menu.setOnClosedAction(new ImportLocalRunnable(this));
        menu.requestBack();
    }
}
