/*
 * Walks a view tree and replaces each view's accessibility delegate with one wrapped by the
 * factory, so accessibility events from those views can be observed. Each view is wrapped at most
 * once, marked by a tag, and each group gets a hierarchy listener that walks it again when
 * children are added.
 */
package com.evlerio.reader.domain.statistics.autolog.core;

import android.view.View;
import android.view.ViewGroup;

import com.evlerio.readec.R;
import com.evlerio.reader.domain.statistics.autolog.delegate.DelegateFactory;

import java.lang.reflect.Method;

public class ViewTreeTracker implements com.evlerio.core.tracking.ViewTracker {
    private final DelegateFactory delegateFactory;

    public ViewTreeTracker(DelegateFactory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public void track(View view) {
        trackView(view);
    }

    final void trackView(View view) {
        try {
            // View Group
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                applyDelegate(group);

                for (int i = 0; i < group.getChildCount(); i++) {
                    trackView(group.getChildAt(i));
                }
                // Replaces any hierarchy listener already set on the group. The walk it triggers
                // passes over existing children without rewrapping them because of the tag check.
                group.setOnHierarchyChangeListener(new ViewHierarchyListener(this, view));
            } else if (view != null) {
                applyDelegate(view);
            }
        } catch (Throwable ignored) {
        }
    }

    private void applyDelegate(View view) {
        try {
            // The mark is set before wrapping, so if the reflective call fails the view stays
            // marked and is never retried.
            if (delegateFactory != null && view.getTag(R.id.tag_auto_log__event_set) == null) {
                view.setTag(R.id.tag_auto_log__event_set, true);
                // The current delegate is read by reflection; a null result is replaced with a
                // default delegate inside the wrapper.
                Method method = view.getClass().getMethod("getAccessibilityDelegate");
                View.AccessibilityDelegate delegate = (View.AccessibilityDelegate) method.invoke(view);
                View.AccessibilityDelegate updateDelegate = delegateFactory.wrapDelegate(delegate);
                view.setAccessibilityDelegate(updateDelegate);
            }
        } catch (Throwable ignored) {
        }
    }
}
