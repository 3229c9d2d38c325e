/*
 * requestPermission chooses between a system request through PermissionRequester, the
 * PermissionPromptDialog, or immediate success. The private constructor makes create the only way
 * to build one. OK in the dialog stores confirmation on DkApp through markConfirmed.
 */
package com.evlerio.core.sys.permission;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.evlerio.core.app.PermissionHost;
import com.evlerio.reader.DkApp;
import com.evlerio.res.Strings;

/**
 * Send-SMS permission with an extra in-app confirmation dialog, shown only in CTA mode until
 * confirmed.
 */
public class SmsPermission implements PermissionItem {
    private final String permissionName = Manifest.permission.SEND_SMS;
    private final PermissionHost host;

    private SmsPermission(PermissionHost host) {
        this.host = host;
    }

    public void requestPermission(PermissionCallback callback) {
        // Without a system grant, the system result goes straight to the callback, with no in-app
        // dialog even in CTA mode.
        if (!hasPermission()) {
            new PermissionRequester(host, this, callback).request();
        } else if (!needsConfirmation()) {
            new PermissionPromptDialog(host, this, callback).showDialog();
        } else {
            callback.onSuccess();
        }
    }

    public static SmsPermission create(PermissionHost host) {
        return new SmsPermission(host);
    }

    @Override
    public String getPermission() {
        return permissionName;
    }

    public String getPrompt() {
        return DkApp.get().getString(Strings.welcome__sms_access_view__prompt);
    }

    public boolean hasPermission() {
        int result = ContextCompat.checkSelfPermission(DkApp.get(), permissionName);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public boolean needsConfirmation() {
        // For example: outside CTA mode the result is true and the dialog is skipped; in CTA mode
        // and unconfirmed it is false and the dialog is shown; once confirmed it is true.
        return !DkApp.get().inCtaMode() || DkApp.get().isSmsPermissionConfirmed();
    }


    @Override
    public void markConfirmed() {
        DkApp.get().setSmsPermissionConfirmed();
    }
}
