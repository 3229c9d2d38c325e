package com.evlerio.core.sys;

/**
 * Work that may throw; its runner handles the failure.
 */
public interface ThrowingRunnable {
    void run() throws Exception;
}
