/*
 * Sits in front of a view's original accessibility delegate. Each overridden callback forwards to
 * that delegate and returns its result, so the view keeps the original's accessibility behavior,
 * or the default behavior when none was set. sendAccessibilityEvent also notifies the click
 * listener when the event type is a view click, and this is the only place the listener is called.
 */
package com.evlerio.reader.domain.statistics.autolog.delegate;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import com.evlerio.reader.domain.statistics.autolog.core.ViewClickListener;

public class LoggingAccessibilityDelegate extends View.AccessibilityDelegate {
    /**
     * The delegate that receives every forwarded call; it is never null after construction.
     */
    private final View.AccessibilityDelegate delegate;
    /**
     * Receives click notifications; it may be null, in which case clicks are only forwarded.
     */
    private final ViewClickListener listener;

    /**
     * 包装 Accessibility 代理，记录 view 的点击
     *
     * @param delegate Accessibility 代理
     */
    LoggingAccessibilityDelegate(View.AccessibilityDelegate delegate, ViewClickListener clickListener) {
        // A null delegate is replaced by a default one, so the forwarding calls below never
        // dereference null.
        this.delegate = null == delegate ? new View.AccessibilityDelegate() : delegate;
        this.listener = clickListener;
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        // The original delegate runs first, so the listener is notified only after the event has
        // been sent.
        this.delegate.sendAccessibilityEvent(host, eventType);
        // view 点击事件，通知监听者
        if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
            // Listener failures are swallowed, so an exception in logging does not reach the view
            // sending the event.
            try {
                if (listener != null) {
                    listener.onViewClicked(host);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return this.delegate.performAccessibilityAction(host, action, args);
    }

    @Override
    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        this.delegate.sendAccessibilityEventUnchecked(host, event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        return this.delegate.dispatchPopulateAccessibilityEvent(host, event);
    }

    @Override
    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        this.delegate.onPopulateAccessibilityEvent(host, event);
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        this.delegate.onInitializeAccessibilityEvent(host, event);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        this.delegate.onInitializeAccessibilityNodeInfo(host, info);
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        return this.delegate.onRequestSendAccessibilityEvent(host, child, event);
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View host) {
        return this.delegate.getAccessibilityNodeProvider(host);
    }
}
