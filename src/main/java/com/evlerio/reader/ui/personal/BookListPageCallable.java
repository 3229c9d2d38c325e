/*
 * Builds the controller for the book-list page when the host calls it. An account with a recommend
 * tab gets a tab container holding a favourite store page and a recommend store page, both with
 * their own titles turned off. Any other account gets a single favourite page.
 */
package com.evlerio.reader.ui.personal;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.ui.general.TabPagesController;
import com.evlerio.reader.ui.general.web.StorePageController;
import com.evlerio.reader.ui.store.StorePageFactory;
import com.evlerio.resources.Strings;

import java.util.concurrent.Callable;

/**
 * Kept only to reach the host controller and its context.
 */
class BookListPageCallable implements Callable {
    final BookListClickListener listener;

    BookListPageCallable(BookListClickListener listener) {
        this.listener = listener;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        return createBookListPage();
    }

    /**
     * The host context is cast to ViewContext for the factory calls, so it must be one or a
     * ClassCastException is thrown.
     */
    public Controller createBookListPage() {
        if (AccountManager.get().getAccount(PersonalAccount.class).hasRecommendTab()) {
            TabPagesController controller = new TabPagesController(this.listener.host.getContext());
            StorePageController favouritePage = (StorePageController) StorePageFactory.createFavouritePage((ViewContext) this.listener.host.getContext());
            StorePageController recommendPage = (StorePageController) StorePageFactory.createRecommendPage((ViewContext) this.listener.host.getContext());
            // Titles are turned off on the pages shown inside tabs, and the tab labels added below
            // name them instead.
            favouritePage.setHasTitle(false);
            recommendPage.setHasTitle(false);
            // Tabs are added in order, so favourite comes first and recommend second.
            controller.addTab(favouritePage, this.listener.host.getContext().getString(Strings.general__shared__favourite));
            controller.addTab(recommendPage, this.listener.host.getContext().getString(Strings.general__shared__recommend));
            return controller;
        }
        // Without the recommend tab the favourite page is returned directly, and its title setting
        // is left as the factory made it.
        return StorePageFactory.createFavouritePage((ViewContext) this.listener.host.getContext());
    }
}
