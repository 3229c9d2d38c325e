package com.evlerio.reader.ui.reading;

/**
 * Hands a pager the page of each index.
 */
abstract class PagerAdapterBase {
    public abstract CartoonPageProvider createPage(int index);
}
