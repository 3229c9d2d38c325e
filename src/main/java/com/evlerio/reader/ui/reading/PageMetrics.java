/*
 * Supplies page layout sizes based on status bar, notch and full-screen state. Header height is a
 * fixed dimension plus the top padding, and the padding and margin come from the reader theme or
 * from the notch height.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.reader.ReaderEnv;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.ui.PageLayoutProvider;
import com.evlerio.resources.Dimens;

class PageMetrics implements PageLayoutProvider {
    final ReadingController controller;

    PageMetrics(ReadingController controller) {
        this.controller = controller;
    }

    @Override
    public int getPageHeaderHeight() {
        return controller.readingPage.getResources().getDimensionPixelSize(Dimens.general__shared__page_header_height) + getPageHeaderPaddingTop();
    }

    @Override
    public int getPageHeaderPaddingTop() {
        // This reads as statusBarVisible || (notch && !fullScreen), because && binds tighter, and
        // either case uses the theme's header padding. For example, a notch device in full screen
        // with the status bar hidden falls through to the notch height, while a device with no
        // notch and a hidden status bar gets 0.
        if (controller.isStatusBarVisible() || ReaderEnv.get().isNotchDevice() && !controller.readingPage.readingView.isFullScreen()) {
            return controller.readingPage.getContext().queryFeature(ReaderFeature.class).getTheme().getHeaderPaddingTop();
        }
        if (ReaderEnv.get().isNotchDevice() && controller.readingPage.readingView.isFullScreen()) {
            return controller.readingPage.getNotchHeight();
        }
        return 0;
    }

    @Override
    public int getHeaderPaddingTop() {
        // Same conditions and results as getPageHeaderPaddingTop.
        if (controller.isStatusBarVisible() || ReaderEnv.get().isNotchDevice() && !controller.readingPage.readingView.isFullScreen()) {
            return controller.readingPage.getContext().queryFeature(ReaderFeature.class).getTheme().getHeaderPaddingTop();
        }
        if (ReaderEnv.get().isNotchDevice() && controller.readingPage.readingView.isFullScreen()) {
            return controller.readingPage.getNotchHeight();
        }
        return 0;
    }

    @Override
    public int getPageMargin() {
        // Only a notch device in full screen gets a margin, taken from the theme's page header
        // padding; every other case returns 0.
        if (ReaderEnv.get().isNotchDevice() && controller.readingPage.readingView.isFullScreen()) {
            return controller.readingPage.getContext().queryFeature(ReaderFeature.class).getTheme().getPageHeaderPaddingTop();
        }
        return 0;
    }

    @Override
    public int getPagePaddingBottom() {
        return 0;
    }
}
