package com.evlerio.reader.ui.personal;

import com.evlerio.core.app.ViewContext;

/**
 * The signed-in account's reading info: the books it read, by month, with the reading-sync
 * switch that keeps them.
 */
public class ReadingInfoController extends ReadedBooksPage {
    public ReadingInfoController(ViewContext context) {
        super(context);
    }
}
