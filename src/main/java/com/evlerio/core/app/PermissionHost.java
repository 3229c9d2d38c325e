package com.evlerio.core.app;

import android.app.Activity;
import android.os.Build;
import android.util.SparseArray;

/**
 * An activity that asks the system for runtime permissions and hands each answer to the listener of
 * its request.
 */
public abstract class PermissionHost extends Activity {
    private final SparseArray<PermissionResultListener> mPermissionListeners = new SparseArray<>();
    private int mNextRequestCode = 1;

    public void requestPermissions(String[] permissions, PermissionResultListener listener) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before runtime permissions, what the manifest names is granted at install.
            int[] grants = new int[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                grants[i] = checkCallingOrSelfPermission(permissions[i]);
            }
            listener.onRequestPermissionsResult(permissions, grants);
            return;
        }
        int requestCode = mNextRequestCode++;
        mPermissionListeners.put(requestCode, listener);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionResultListener listener = mPermissionListeners.get(requestCode);
        if (listener != null) {
            mPermissionListeners.remove(requestCode);
            listener.onRequestPermissionsResult(permissions, grantResults);
        }
    }
}
