package com.evlerio.core.app;

/**
 * A feature that a page registers on its context for the views below it.
 */
public interface ContextFeature extends Feature {
}
