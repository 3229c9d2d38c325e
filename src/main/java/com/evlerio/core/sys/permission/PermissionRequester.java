/*
 * Asks the PermissionHost for a set of runtime permissions and receives the grant result. It
 * reports success only if every requested permission is granted.
 */
package com.evlerio.core.sys.permission;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.evlerio.core.app.PermissionHost;
import com.evlerio.core.app.PermissionResultListener;

public class PermissionRequester implements PermissionResultListener {
    private final PermissionHost host;
    private final String[] permissions;
    private final PermissionCallback callback;

    public PermissionRequester(PermissionHost host, String[] permissions, PermissionCallback callback) {

        this.host = host;
        this.permissions = permissions;
        this.callback = callback;
    }

    PermissionRequester(PermissionHost host, PermissionItem permission, PermissionCallback callback) {
        this(host, new String[]{permission.getPermission()}, callback);
    }

    public void request() {
        // Passes itself as the listener; the result reaches the callback only when the host calls
        // onRequestPermissionsResult.
        host.requestPermissions(permissions, this);
    }

    @Override
    public void onRequestPermissionsResult(String[] permissionGroup, int[] grantResultGroup) {
        // Checks the permissions it asked for, not the returned list. For example, if it asks for
        // A and B but the result lists only A as granted, B is not found and onFail is called
        // once.
        for (String permission : permissions) {
            if (!hasGrant(permissionGroup, grantResultGroup, permission)) {
                callback.onFail();
                return;
            }
        }
        callback.onSuccess();
    }

    private boolean hasGrant(String[] permissionGroup, int[] grantResultGroup, String permission) {
        // The two arrays are matched by index, and the first matching name decides.
        for (int i = 0; i < permissionGroup.length; i++) {
            String p = permissionGroup[i];
            if (TextUtils.equals(permission, p)) {
                return grantResultGroup[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        // A permission absent from the result counts as denied, so an empty result fails.
        return false;
    }

}
