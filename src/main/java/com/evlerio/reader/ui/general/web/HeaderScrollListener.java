/*
 * Drives the store page header from the web view's scroll position. In immersive mode it fades the
 * header background in over the banner. Once the header is opaque and tabs exist, it swaps the
 * title for tab buttons and highlights the tab for the current section. It reads shared controller
 * state: mTabsTitle, which maps tab titles to scroll anchors, and the mHasTabsTitleChange flag.
 */
package com.evlerio.reader.ui.general.web;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlerio.core.ui.ViewUtils;
import com.evlerio.core.ui.ScrollListener;
import com.evlerio.core.ui.Scrollable;
import com.evlerio.reader.ui.general.ReaderUi;

class HeaderScrollListener implements ScrollListener {
    final StorePageController controller;

    HeaderScrollListener(StorePageController storePageController) {
        this.controller = storePageController;
    }

    @Override
    public void onScrollStateChanged(Scrollable view, Scrollable.ScrollState oldScrollState, Scrollable.ScrollState newScrollState) {
    }

    @Override
    public void onScrolled(Scrollable view, boolean byUser) {
        // Acts only on user scrolls, and only after the header has been laid out; a zero height
        // means there is nothing to size against yet.
        if (this.controller.mPageHeaderView != null && this.controller.mPageHeaderView.getHeight() != 0 && byUser) {
            int offset;
            int scrollY = Math.max(this.controller.mWebView.getViewportBounds().top + this.controller.getHeaderViewOffset(), 0);
            if (this.controller.mImmersive) {
                // If the page fits on screen once the banner height is discounted, the header
                // stays fully transparent.
                if (this.controller.mWebView.getContentHeight() - this.controller.mBannerInfo.height <= ReaderUi.getScreenHeight(this.controller.getContext()) - this.controller.getHeaderViewOffset()) {
                    offset = 0;
                } else {
                    // The header fades in over the last min(banner - headerOffset, headerOffset)
                    // pixels before the banner's bottom. For example, with banner 300 and offset
                    // 100 the span is 100, so scrollY 200 gives 0, 250 gives 0.5 (alpha 127) and
                    // 300 gives 1, before ViewUtils.clamp.
                    offset = (int) (ViewUtils.clamp((((float) scrollY) - this.controller.mBannerInfo.height) / ((float) Math.min(this.controller.mBannerInfo.height - this.controller.getHeaderViewOffset(), this.controller.getHeaderViewOffset())) + 1.0f) * 255.0f);
                }
            } else {
                offset = 255;
            }
            // Let h be the 40dp band and S be mSurfingBarOffset. With h = 120 and S = 1000,
            // scrollY below 880 stays DEFAULT, 880 to 939 is OVER_SURFING_BAR_HEAD, 940 to 999 is
            // OVER_HALF_SURFING_BAR and 1000 or more is OVER_SURFING_BAR.
            StorePageController.TabState tabState;
            this.controller.mPageHeaderView.setBackgroundColor(Color.argb(offset, 248, 248, 248));
            this.controller.mPageHeaderView.setBottomLineColor(Color.argb(offset, 204, 204, 204));
            int height = ViewUtils.dip2px(this.controller.getContext(), 40.0f);
            // Tabs only take over the header once it is opaque and the page can scroll past the surfing bar.
            if (offset != 255 || this.controller.mTabsTitle.isEmpty()) {
                tabState = StorePageController.TabState.DEFAULT;
            } else if (this.controller.mWebView.getContentHeight() - this.controller.mSurfingBarOffset <= ReaderUi.getScreenHeight(this.controller.getContext()) - this.controller.getHeaderViewOffset()) {
                // Tabs also stay hidden when the content below the surfing bar fits on screen.
                tabState = StorePageController.TabState.DEFAULT;
            } else if (scrollY < this.controller.mSurfingBarOffset - height || scrollY >= this.controller.mSurfingBarOffset - height / 2) {
                tabState = (scrollY < this.controller.mSurfingBarOffset - height / 2 || scrollY >= this.controller.mSurfingBarOffset) ? scrollY >= this.controller.mSurfingBarOffset ? StorePageController.TabState.OVER_SURFING_BAR : StorePageController.TabState.DEFAULT : StorePageController.TabState.OVER_HALF_SURFING_BAR;
            } else {
                tabState = StorePageController.TabState.OVER_SURFING_BAR_HEAD;
            }
            ViewGroup viewGroup = this.controller.mPageHeaderView.getCenterButtonView();
            if (tabState == StorePageController.TabState.DEFAULT) {
                this.controller.mPageHeaderView.setTitleAlpha(ViewUtils.clamp(((float) offset) / 255.0f));
                // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the tab group keeps its space
                // while it is hidden.
                viewGroup.setVisibility(4);
                this.controller.mPageHeaderView.setTitleVisibility(0);
            } else {
                // Tab buttons are rebuilt, in the map's key order, only after mTabsTitle has
                // changed; the flag is then cleared so later scrolls reuse them.
                if (this.controller.mHasTabsTitleChange) {
                    viewGroup.removeAllViews();
                    for (String tabTitle : this.controller.mTabsTitle.keySet()) {
                        this.controller.mPageHeaderView.addCenterButton(tabTitle, new TabClickListener(this, tabTitle));
                    }
                    this.controller.mHasTabsTitleChange = false;
                }
                switch (tabState) {
                    case OVER_SURFING_BAR_HEAD:
                        this.controller.mPageHeaderView.setTitleVisibility(0);
                        viewGroup.setVisibility(4);
                        // The title fades out across the first half-band. With h 120 and S 1000,
                        // scrollY 880 gives (120 - 60) / 120 * 2 = 1 and 939 gives about 0.02.
                        this.controller.mPageHeaderView.setTitleAlpha(ViewUtils.clamp((((float) ((this.controller.mSurfingBarOffset - scrollY) - (height / 2))) / ((float) height)) * 2.0f));
                        break;
                    case OVER_HALF_SURFING_BAR: {
                        viewGroup.setVisibility(0);
                        this.controller.mPageHeaderView.setTitleVisibility(0);
                        // alpha falls from 1 at scrollY S - h/2 toward 0 at S. As it falls, the
                        // tabs fade in and slide up from 20dp of top padding to none.
                        float alpha = 1.0f - ViewUtils.clamp((((float) ((height / 2) + (scrollY - this.controller.mSurfingBarOffset))) / ((float) height)) * 2.0f);
                        viewGroup.setAlpha(1.0f - alpha);
                        viewGroup.setPadding(0, (int) (alpha * ViewUtils.dip2px(this.controller.getContext(), 20.0f)), 0, 0);
                        break;
                    }
                    // Only OVER_SURFING_BAR reaches this case, since DEFAULT took the other
                    // branch; here the tabs are shown fully, with no offset.
                    default:
                        viewGroup.setAlpha(1.0f);
                        viewGroup.setPadding(0, 0, 0, 0);
                        viewGroup.setVisibility(0);
                        this.controller.mPageHeaderView.setTitleVisibility(0);
                        break;
                }
                int i;
                // At the very bottom of the content the last tab is selected, even if its anchor
                // was never reached.
                if (this.controller.mWebView.getViewportBounds().bottom == this.controller.mWebView.getContentHeight()) {
                    i = viewGroup.getChildCount() - 1;
                } else {
                    // i stays 0 when no anchor has been passed. The loop stops at the first tab
                    // whose anchor lies below scrollY. Each child's text must be a key in
                    // mTabsTitle, because the lookup result is unboxed.
                    i = 0;
                    // Select the last tab whose anchor has been scrolled past.
                    for (int index = 0; index < viewGroup.getChildCount() && scrollY >= ((Integer) this.controller.mTabsTitle.get(((TextView) viewGroup.getChildAt(index)).getText().toString())).intValue(); index++) {
                        i = index;
                    }
                }
                // offset is reused here as the child index, and only the child at i is marked
                // selected.
                for (offset = 0; offset < viewGroup.getChildCount(); offset++) {
                    if (offset == i) {
                        viewGroup.getChildAt(offset).setSelected(true);
                    } else {
                        viewGroup.getChildAt(offset).setSelected(false);
                    }
                }
            }
        }
    }
}
