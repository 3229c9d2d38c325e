/*
 * Passes only scroll-state changes on to CommentView.onScrollStateChanged, with the new state; the
 * old state and the source are not used.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.core.ui.Scrollable;
import com.evlerio.core.ui.Scrollable.ScrollState;
import com.evlerio.core.ui.ScrollListener;

class PageScrollListener implements ScrollListener {
    final CommentView host;

    PageScrollListener(CommentView commentView) {
        host = commentView;
    }

    @Override
    public void onScrollStateChanged(Scrollable source, Scrollable.ScrollState oldState, Scrollable.ScrollState newState) {
        host.onScrollStateChanged(newState);
    }

    /**
     * Scroll movements are not forwarded.
     */
    @Override
    public void onScrolled(Scrollable source, boolean canAnchor) {
    }
}
