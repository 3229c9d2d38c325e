package com.evlerio.reader.ui.bookshelf;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ViewContext;

/**
 * Base for menu pages: a Controller built on a ViewContext that also implements BookshelfMenuPage.
 */
public abstract class BookshelfMenuPageBase extends Controller implements BookshelfMenuPage {
    public BookshelfMenuPageBase(ViewContext context) {
        super(context);
    }
}
