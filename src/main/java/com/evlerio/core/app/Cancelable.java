package com.evlerio.core.app;

/**
 * A dialog or task that the user can cancel.
 */
public interface Cancelable {
}
