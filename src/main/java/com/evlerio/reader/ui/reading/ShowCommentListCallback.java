package com.evlerio.reader.ui.reading;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.core.sys.ResultCallback;
import com.evlerio.readercore.ReaderStrings;
import com.evlerio.reader.ui.general.TabPagesController;
import com.evlerio.reader.ui.general.web.StorePageController;

/**
 * Opens a half-page holding two store tabs, the comment list and the ranking.
 */
class ShowCommentListCallback implements ResultCallback {
    final ShowCommentListRunnable host;

    ShowCommentListCallback(ShowCommentListRunnable showCommentListRunnable) {
        host = showCommentListRunnable;
    }

    @Override
    public void run(Object obj) {
        showCommentListPage((String) obj);
    }

    public void showCommentListPage(String fullHtmlUrl) {
        TabPagesController tabsController = new TabPagesController(ManagedContext.from(host.host.getContext()));
        StorePageController controller = new StorePageController(ManagedContext.from(host.host.getContext()));
        // Page titles are hidden; the tab labels name each page.
        controller.setHasTitle(false);
        StorePageController controller2 = new StorePageController(ManagedContext.from(host.host.getContext()));
        controller2.setHasTitle(false);
        controller.loadUrl(ServiceUrls.get().getCommentListUrl(fullHtmlUrl));
        controller2.loadUrl(ServiceUrls.get().getCommentRankUrl(fullHtmlUrl));
        // Tab order is fixed: list first, then rank.
        tabsController.addTab(controller, host.host.getResources().getString(ReaderStrings.reading__comment_view__tip_list));
        tabsController.addTab(controller2, host.host.getResources().getString(ReaderStrings.reading__comment_view__tip_rank));
        host.host.readerFeature.pushHalfPageSmoothly(tabsController, null);
    }
}
