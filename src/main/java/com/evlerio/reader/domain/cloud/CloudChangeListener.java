/*
 * Callback with no arguments that CloudManager calls after logoff or after a favourite-count sync
 * is applied.
 */
package com.evlerio.reader.domain.cloud;

public interface CloudChangeListener {
    void onChanged();
}
