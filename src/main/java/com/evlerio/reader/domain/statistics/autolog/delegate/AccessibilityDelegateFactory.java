/*
 * Wraps a view's existing accessibility delegate in a LoggingAccessibilityDelegate that forwards
 * to it and reports clicks to the listener given at construction; each call makes a new wrapper.
 */
package com.evlerio.reader.domain.statistics.autolog.delegate;

import android.view.View;

import com.evlerio.reader.domain.statistics.autolog.core.ViewClickListener;

public class AccessibilityDelegateFactory implements DelegateFactory {
    private final ViewClickListener listener;

    public AccessibilityDelegateFactory(ViewClickListener clickListener) {
        this.listener = clickListener;
    }

    @Override
    public View.AccessibilityDelegate wrapDelegate(View.AccessibilityDelegate delegate) {
        return new LoggingAccessibilityDelegate(delegate, listener);
    }
}
