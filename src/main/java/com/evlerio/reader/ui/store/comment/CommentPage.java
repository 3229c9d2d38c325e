package com.evlerio.reader.ui.store.comment;

import android.content.Context;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.reader.DkPublic;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.ui.general.web.StorePageController;

/**
 * The store's page of a book's comments.
 */
public class CommentPage extends StorePageController {
    CommentPage(ManagedContext context) {
        super(context);
    }

    /** Opens the comment page of the book (by its current store id) over the window. */
    public static void open(Context context, String bookUuid) {
        ManagedContext managed = ManagedContext.from(context);
        DkPublic.exchangeNewIdThenDo(bookUuid, null, new OpenCallback(managed), null);
    }

    static class OpenCallback implements com.evlerio.core.sys.ResultCallback<String> {
        final ManagedContext context;

        OpenCallback(ManagedContext context) {
            this.context = context;
        }

        @Override
        public void run(String bookId) {
            CommentPage page = new CommentPage(context);
            page.loadUrl(ServiceUrls.get().getCommentListUrl(bookId));
            context.queryFeature(ReaderFeature.class).pushPageSmoothly(page, null);
        }
    }
}
