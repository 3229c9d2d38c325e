/*
 * One-method callback that is handed a VersionStamp.
 */
package com.evlerio.reader.domain.cloud;

public interface StampCallback {
    void onStamp(VersionStamp versionStamp);
}
