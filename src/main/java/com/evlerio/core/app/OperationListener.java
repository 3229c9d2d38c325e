package com.evlerio.core.app;

/**
 * Hears how an {@link Operation} ended.
 */
public interface OperationListener {
    void onSucceeded(Operation operation);

    void onFailed(Operation operation);
}
