package com.evlerio.core.app;

/**
 * Marks an object that lives as long as the app does.
 */
public interface Lifecycle {
}
