/*
 * Moves the surfing page's header with the scroll: it shifts up out of view as content scrolls
 * forward and back down as it scrolls back, then snaps fully open or shut when the gesture ends.
 * onScrolled updates the header offset kept in the controller's content pane and sums the distance
 * scrolled in the current direction. onScrollStateChanged reads that sum to pick the snap target,
 * and animateHeader runs a HeaderAnimation to reach it.
 */
package com.evlerio.reader.ui.surfing;

import android.view.View;
import android.view.animation.Animation;

import com.evlerio.core.ui.Scrollable;
import com.evlerio.reader.ui.store.ScrollCallback;

class HeaderScrollListener implements ScrollCallback {
    /**
     * True while the latest nonzero dy was negative; a change of direction clears scrollDistance.
     */
    boolean scrollingBack;
    /**
     * Sum of clamped dy since the last direction change or snap; its sign and its size against
     * threshold decide the snap.
     */
    int scrollDistance;
    /**
     * Distance, in dy units, beyond which a gesture counts as deliberate; smaller sums fall back
     * to the halfway rule.
     */
    int threshold = 20;
    final SurfingController controller;

    HeaderScrollListener(SurfingController surfingController) {
        this.controller = surfingController;
    }

    @Override
    public void onScrolled(Scrollable scrollable, int scrollY, int dy) {
        View headerView = this.controller.contentPane.getHeaderView();
        View pinnedView = this.controller.contentPane.getPinnedView();
        // Nothing is done until the header has been laid out with a height.
        if (headerView != null && headerView.getHeight() != 0) {
            // Overscroll above the top hides the header instead of moving it.
            if (scrollY < 0) {
                headerView.setVisibility(4);
            } else {
                headerView.setVisibility(0);
                // While the header's natural position is still on screen it stays unshifted: with
                // header bottom 400 and header height 300, any scrollY below 100 resets the offset
                // to 0.
                if (scrollY < this.controller.contentPane.getHeaderBottom() - headerView.getHeight()) {
                    this.scrollDistance = 0;
                    this.controller.contentPane.setHeaderOffset(0);
                } else if ((scrollable.getScrollState() == Scrollable.ScrollState.DRAG || scrollable.getScrollState() == Scrollable.ScrollState.FLING) && scrollable.getViewportBounds().height() == this.controller.contentPane.getContentView().getHeight()) {
                    int offset = this.controller.contentPane.getHeaderOffset();
                    // Limits dy to how far scrollY is past the point where shifting starts: at
                    // scrollY 150, using the numbers above, dy 80 becomes 150 - 400 + 300 = 50.
                    dy = Math.min((scrollY - this.controller.contentPane.getHeaderBottom()) + headerView.getHeight(), dy);
                    if (dy > 0) {
                        if (this.scrollingBack) {
                            this.scrollDistance = 0;
                        }
                        this.scrollingBack = false;
                    } else if (dy < 0) {
                        if (!this.scrollingBack) {
                            this.scrollDistance = 0;
                        }
                        this.scrollingBack = true;
                    }
                    this.scrollDistance += dy;
                    // The offset becomes offset minus dy, kept between pinned height minus header
                    // height and 0, and never below header bottom minus scrollY minus header
                    // height. With pinned height 100: 0 - 50 = -50 lies inside [-200, 0], and the
                    // last bound is also -50, so the offset becomes -50.
                    this.controller.contentPane.setHeaderOffset(Math.max(Math.min(Math.max(offset - dy, (-headerView.getHeight()) + pinnedView.getHeight()), 0), (this.controller.contentPane.getHeaderBottom() - scrollY) - headerView.getHeight()));
                } else {
                    headerView.invalidate();
                }
            }
            pinnedView.invalidate();
        }
    }

    // Snaps the header fully open or closed once a drag or fling comes to rest.
    @Override
    public void onScrollStateChanged(int scrollY, Scrollable.ScrollState oldState, Scrollable.ScrollState newState) {
        View headerView = this.controller.contentPane.getHeaderView();
        View pinnedView = this.controller.contentPane.getPinnedView();
        // Offset of a fully collapsed header, which is negative: header 300 and pinned 100 give
        // -200.
        int range = pinnedView.getHeight() - headerView.getHeight();
        if (headerView.getHeight() != 0 && headerView.getVisibility() == 0 && (oldState == Scrollable.ScrollState.DRAG || oldState == Scrollable.ScrollState.FLING)) {
            if (newState == Scrollable.ScrollState.IDLE) {
                int offset = this.controller.contentPane.getHeaderOffset();
                // Past this point a deliberate gesture picks the direction; otherwise the header
                // goes to the nearer end. With range -200, offset -150 is below -100 and
                // collapses, while -50 reopens.
                if (scrollY > this.controller.contentPane.getHeaderBottom() - pinnedView.getHeight()) {
                    if (this.scrollDistance > this.threshold) {
                        animateHeader(headerView, offset, range);
                    } else if (this.scrollDistance < (-this.threshold)) {
                        animateHeader(headerView, offset, 0);
                    } else if (offset < range / 2) {
                        animateHeader(headerView, offset, range);
                    } else {
                        animateHeader(headerView, offset, 0);
                    }
                } else if (this.scrollDistance < (-this.threshold) || offset >= range / 2) {
                    animateHeader(headerView, offset, 0);
                }
                this.scrollDistance = 0;
            }
        }
    }

    /**
     * Runs a 200 ms HeaderAnimation on the header view from the current offset to the target, and
     * does nothing when the two are already equal.
     */
    private void animateHeader(View view, int from, int to) {
        if (from != to) {
            Animation headerAnimation = new HeaderAnimation(this, to, from);
            headerAnimation.setDuration(200);
            view.startAnimation(headerAnimation);
        }
    }
}
