package com.evlerio.core.app;

/**
 * A dialog with an OK answer.
 */
public interface OkDialog {
}
