package com.evlerio.reader.ui;

/**
 * The sizes that pages lay out their header and content by.
 */
public interface PageLayoutProvider {
    int getPageHeaderHeight();

    int getPageHeaderPaddingTop();

    int getHeaderPaddingTop();

    int getPageMargin();

    int getPagePaddingBottom();
}
