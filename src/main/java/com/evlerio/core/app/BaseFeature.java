package com.evlerio.core.app;

/**
 * A feature of the window itself.
 */
public interface BaseFeature extends Feature {
}
