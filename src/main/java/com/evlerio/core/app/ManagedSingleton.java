package com.evlerio.core.app;

/**
 * Marks a singleton that the app creates at start and holds for the whole process.
 */
public interface ManagedSingleton {
}
