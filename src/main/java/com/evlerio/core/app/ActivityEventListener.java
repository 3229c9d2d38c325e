package com.evlerio.core.app;

/**
 * Marks a listener of the app's activity events.
 */
public interface ActivityEventListener {
}
