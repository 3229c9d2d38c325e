/*
 * Camera permission with an optional in-app confirmation step. requestPermission picks one of
 * three outcomes. Without a system grant, it starts a PermissionRequester. When the permission is
 * granted but unconfirmed in CTA mode, it shows a PermissionPromptDialog whose OK records
 * confirmation. Otherwise, it reports success at once.
 */
package com.evlerio.core.sys.permission;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.evlerio.core.app.PermissionHost;
import com.evlerio.reader.DkApp;
import com.evlerio.res.Strings;

public class CameraPermission implements PermissionItem {
    private final String permissionName = Manifest.permission.CAMERA;
    private final PermissionHost host;

    private CameraPermission(PermissionHost host) {
        this.host = host;
    }

    public static CameraPermission create(PermissionHost host) {
        return new CameraPermission(host);
    }

    public void requestPermission(PermissionCallback callback) {
        // The system result goes straight to the callback, so no in-app dialog follows in this
        // branch.
        if (!hasPermission()) {
            new PermissionRequester(host, this, callback).request();
        } else if (!needsConfirmation()) {
            new PermissionPromptDialog(host, this, callback).showDialog();
        } else {
            callback.onSuccess();
        }
    }

    @Override
    public String getPermission() {
        return permissionName;
    }

    public String getPrompt() {
        return DkApp.get().getString(Strings.welcome__camera_access_view__prompt);
    }

    public boolean hasPermission() {
        int result = ContextCompat.checkSelfPermission(DkApp.get(), permissionName);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public boolean needsConfirmation() {
        // For example, inCtaMode true and not confirmed gives false, so the dialog is shown;
        // outside CTA mode the result is always true.
        return !DkApp.get().inCtaMode() || DkApp.get().isCameraPermissionConfirmed();
    }


    @Override
    public void markConfirmed() {
        DkApp.get().setCameraPermissionConfirmed();
    }
}
