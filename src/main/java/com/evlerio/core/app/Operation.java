package com.evlerio.core.app;

/**
 * A piece of work that ends in success or failure, told to the listener it was started with.
 */
public interface Operation {
    void start(OperationListener listener);
}
