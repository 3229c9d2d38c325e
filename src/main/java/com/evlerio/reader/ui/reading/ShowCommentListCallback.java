/*
 * Once DkPublic has resolved a book id, builds a two-tab half page on the CommentView's context: a
 * comment list tab and a comment ranking tab. Each tab is an untitled StorePageController that
 * loads the service URL for that id. The tab controller is then pushed as a half page through the
 * reader feature.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.core.sys.ResultCallback;
import com.evlerio.readercore.ReaderStrings;
import com.evlerio.reader.ui.general.TabPagesController;
import com.evlerio.reader.ui.general.web.StorePageController;

class ShowCommentListCallback implements ResultCallback {
    final ShowCommentListRunnable host;

    ShowCommentListCallback(ShowCommentListRunnable showCommentListRunnable) {
        host = showCommentListRunnable;
    }

    @Override
    public void run(Object bookId) {
        // The resolved value must be a String; the cast throws otherwise.
        showCommentListPage((String) bookId);
    }

    public void showCommentListPage(String fullHtmlUrl) {
        TabPagesController tabsController = new TabPagesController(ManagedContext.from(host.host.getContext()));
        StorePageController listController = new StorePageController(ManagedContext.from(host.host.getContext()));
        listController.setHasTitle(false);
        StorePageController rankController = new StorePageController(ManagedContext.from(host.host.getContext()));
        rankController.setHasTitle(false);
        listController.loadUrl(ServiceUrls.get().getCommentListUrl(fullHtmlUrl));
        rankController.loadUrl(ServiceUrls.get().getCommentRankUrl(fullHtmlUrl));
        // Tabs appear in the order they are added, so the list comes before the ranking.
        tabsController.addTab(listController, host.host.getResources().getString(ReaderStrings.reading__comment_view__tip_list));
        tabsController.addTab(rankController, host.host.getResources().getString(ReaderStrings.reading__comment_view__tip_rank));
        host.host.readerFeature.pushHalfPageSmoothly(tabsController, null);
    }
}
