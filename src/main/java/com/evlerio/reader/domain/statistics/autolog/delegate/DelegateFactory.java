package com.evlerio.reader.domain.statistics.autolog.delegate;

import android.view.View;

/**
 * Wraps a view's accessibility delegate (null when it has none) in one that reports its events.
 */
public interface DelegateFactory {
    View.AccessibilityDelegate wrapDelegate(View.AccessibilityDelegate delegate);
}
