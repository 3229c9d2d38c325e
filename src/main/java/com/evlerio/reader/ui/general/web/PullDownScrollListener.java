/*
 * Drives the pull-down-to-refresh header of a DkWebView from scroll events, then forwards each
 * event to the view's own scrollListener if one is set. While dragging, onScrolled moves the
 * header between DOWN_TO_REFRESH and RELEASE_TO_REFRESH; when scrolling settles,
 * onScrollStateChanged turns a docked RELEASE_TO_REFRESH into REFRESHING and posts the refresh
 * work. Every scroll also rescales the header's rate by how far the view is pulled.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.core.ui.PullDownRefreshBaseView.RefreshState;
import com.evlerio.core.ui.ScrollListener;
import com.evlerio.core.ui.Scrollable;
import com.evlerio.core.ui.Scrollable.ScrollState;
import com.evlerio.reader.ui.general.WebView.PullDownHeaderState;

class PullDownScrollListener implements ScrollListener {

	final DkWebView view;
	
	PullDownScrollListener(DkWebView view) {
		this.view = view;
	}
	
	/**
	 * The parameter view is the Scrollable reporting the event, while this.view is the DkWebView
	 * that owns the header.
	 */
	@Override
	public void onScrollStateChanged(Scrollable view, ScrollState oldState,
			ScrollState newState) {
		if (newState == ScrollState.IDLE
				&& !this.view.isRefreshing()) {
			PullDownHeaderState state = this.view.getPullDownHeaderState();

			if (state == PullDownHeaderState.DOCKED) {
				RefreshState refreshState = this.view.pullDownHeaderView.getRefreshState();
				if (refreshState == RefreshState.RELEASE_TO_REFRESH) {
					this.view.pullDownHeaderView
							.setRefreshState(RefreshState.REFRESHING);
					// The refresh runnable runs 800 ms later, after the header already shows
					// REFRESHING.
					this.view.postDelayed(
							new PullDownRefreshRunnable(this),
							800);
				}
			}
		}
		// Checked independently of the block above, so a DRAG to IDLE transition can run both.
		if (oldState == ScrollState.DRAG && this.view.isPullDownRefreshEnabled()
				&& this.view.isPulledDown()) {
			if (this.view.shouldHidePullDown()) {
				this.view.hidePullDown(-1);
			}
			if (this.view.pullDownHeaderView.getRefreshState() == RefreshState.REFRESH_DONE) {
				this.view.setRefreshDone(false);
			}
		}
		if (this.view.scrollListener != null) {
			this.view.scrollListener.onScrollStateChanged(view, oldState, newState);
		}
	} // method <(void)onScrollStateChanged(Scrollable,ScrollState,ScrollState)>

	@Override
	public void onScrolled(Scrollable view, boolean fillingHeaderOrFooter) {
		if (view.getScrollState() == ScrollState.DRAG
				&& this.view.isPullDownRefreshEnabled()) {
			RefreshState refreshState = this.view.pullDownHeaderView.getRefreshState();
			if (refreshState == RefreshState.DOWN_TO_REFRESH
					|| refreshState == RefreshState.RELEASE_TO_REFRESH) {
				PullDownHeaderState headerState = this.view.getPullDownHeaderState();
				// Outside the docking or docked states the header falls back to DOWN_TO_REFRESH;
				// inside them it moves to RELEASE_TO_REFRESH only if canReleaseToRefresh allows,
				// otherwise it stays as it is.
				if (headerState != PullDownHeaderState.DOCKING
						&& headerState != PullDownHeaderState.DOCKED) {
					this.view.pullDownHeaderView
							.setRefreshState(RefreshState.DOWN_TO_REFRESH);
				} else if (this.view.canReleaseToRefresh()) {
					this.view.pullDownHeaderView
							.setRefreshState(RefreshState.RELEASE_TO_REFRESH);
				}
			}
		}
		// Build the pull-down effect.
		float rate = Math.min(Math.abs((float) this.view.getScrollY()
				/ this.view.pullDownHeaderView.getHeight()), 1);
		// For example, scrollY -60 with a 120-pixel header gives 0.5, and scrollY -300 gives 2.5,
		// clamped to 1.
		this.view.pullDownHeaderView.setRate(rate);

		if (this.view.scrollListener != null) {
			this.view.scrollListener.onScrolled(view, fillingHeaderOrFooter);
		}
	}
}
