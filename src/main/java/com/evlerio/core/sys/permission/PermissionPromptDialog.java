/*
 * In-app confirmation dialog shown for a permission the system has already granted. OK records
 * confirmation on the PermissionItem and reports success; No reports failure.
 */
package com.evlerio.core.sys.permission;

import android.content.Context;

import com.evlerio.reader.ui.general.PromptDialog;
import com.evlerio.res.Strings;

public class PermissionPromptDialog extends PromptDialog {
    private final PermissionCallback callback;
    private final PermissionItem permission;

    public PermissionPromptDialog(Context context, PermissionItem permission, PermissionCallback callback) {
        super(context);
        this.callback = callback;
        this.permission = permission;
        // Reuses the web-access title and button labels, with the permission's own prompt text.
        setTitle(Strings.welcome__web_access_view__title);
        setPrompt(permission.getPrompt());
        setNoLabel(Strings.welcome__web_access_view__cancel);
        setOkLabel(Strings.welcome__web_access_view__ok);
        // Back and outside taps are disabled, leaving the two buttons as the user's way to answer.
        setCancelOnBack(false);
        setCancelOnTouchOutside(false);
    }

    public void showDialog() {
        super.show();
    }

    @Override
    protected void onOk() {
        // Confirmation is stored before success, so a repeat request skips the dialog.
        permission.markConfirmed();
        callback.onSuccess();
    }

    @Override
    protected void onNo() {
        callback.onFail();
    }
}
