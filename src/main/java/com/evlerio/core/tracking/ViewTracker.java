package com.evlerio.core.tracking;

import android.view.View;

/**
 * Follows a tree of views: the views under the root, and those added to it later.
 */
public interface ViewTracker {
    void track(View view);
}
