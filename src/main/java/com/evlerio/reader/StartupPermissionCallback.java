package com.evlerio.reader;

import com.evlerio.core.sys.permission.PermissionCallback;

/**
 * The answer to the startup permission request. The app goes on either way: without the phone
 * state the device id is not read, without storage books stay in the app's own folder, and the
 * next start asks again.
 */
class StartupPermissionCallback implements PermissionCallback {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onFail() {
    }
}
