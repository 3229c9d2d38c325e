package com.evlerio.reader.ui.bookshelf;

import com.evlerio.core.app.BaseView;
import com.evlerio.core.app.ViewContext;

/**
 * Base for menu pages: a BaseView built on a ViewContext that also implements BookshelfMenuPage.
 */
public abstract class BookshelfMenuPageBase extends BaseView implements BookshelfMenuPage {
    public BookshelfMenuPageBase(ViewContext context) {
        super(context);
    }
}
