/*
 * Re-runs tracking on the watched view whenever a child is added, so new subviews get the logging
 * delegate while views already marked are skipped.
 */
package com.evlerio.reader.domain.statistics.autolog.core;

import android.view.View;
import android.view.ViewGroup;

class ViewHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    final ViewTreeTracker owner;
    final View view;
    ViewHierarchyListener(ViewTreeTracker owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        owner.trackView(view);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {

    }
}
