/*
 * Forwards each new scroll state to CommentView.onScrollStateChanged; the old state, the source
 * and scroll movements are not used.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.core.ui.Scrollable;
import com.evlerio.core.ui.Scrollable.ScrollState;
import com.evlerio.core.ui.ScrollListener;

class ScrollStateListener implements ScrollListener {
    final CommentView host;

    ScrollStateListener(CommentView commentView) {
        host = commentView;
    }

    @Override
    public void onScrollStateChanged(Scrollable source, Scrollable.ScrollState oldState, Scrollable.ScrollState newState) {
        host.onScrollStateChanged(newState);
    }

    /**
     * No action on scroll movement.
     */
    @Override
    public void onScrolled(Scrollable source, boolean canAnchor) {
    }
}
