package com.evlerio.core.app;

/**
 * A part of a window that others find by its type through ViewContext.queryFeature.
 */
public interface Feature {
}
