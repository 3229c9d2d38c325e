package com.evlerio.reader.ui.bookshelf;

import android.view.View;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.domain.bookshelf.SignInStatus;
import com.evlerio.reader.domain.statistics.Statistics;
import com.evlerio.reader.ui.general.web.StorePageController;

/**
 * The pull-down's event row: opens the event's page.
 */
class PullDownEventClickListener implements View.OnClickListener {
    final BookshelfPullDownView view;
    final SignInStatus status;

    PullDownEventClickListener(BookshelfPullDownView view, SignInStatus status) {
        this.view = view;
        this.status = status;
    }

    @Override
    public void onClick(View v) {
        Statistics.get().onEvent("click", "pos:1053_8-137120.1237_0-138192*cnt:0_0", "92452_1053");
        StorePageController page = StorePageController.createWebPage(ManagedContext.from(view.getContext()));
        page.loadUrl(status.url.startsWith("/") ? ServiceUrls.get().getBaseUrl() + status.url : status.url);
        ManagedContext.from(view.getContext()).queryFeature(ReaderFeature.class).pushPageSmoothly(page, null);
    }
}
