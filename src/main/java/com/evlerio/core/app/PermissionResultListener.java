package com.evlerio.core.app;

/**
 * Hears the answer to one PermissionHost.requestPermissions call.
 */
public interface PermissionResultListener {
    void onRequestPermissionsResult(String[] permissions, int[] grantResults);
}
