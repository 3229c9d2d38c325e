package com.evlerio.reader.ui.bookshelf;

import android.view.View;

import com.evlerio.reader.domain.statistics.Statistics;

/**
 * The menu's sign-in item: closes the menu, then opens the sign-in panel.
 */
class SignInClickListener implements View.OnClickListener {
    final BookshelfMenuView menu;

    SignInClickListener(BookshelfMenuView menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        Statistics.get().onEvent("bookshelf_menu", "click", "sign_in");
        menu.setOnClosedAction(new SignInPanelRunnable(menu.readerFeature, menu.getContext()));
        menu.requestBack();
    }
}
