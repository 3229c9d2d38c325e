/*
 * Result sink for permission requests; requesters call one of the two methods per outcome.
 */
package com.evlerio.core.sys.permission;

public interface PermissionCallback {
    void onSuccess();
    void onFail();
}
