package com.evlerio.reader.ui.general.web;

import android.webkit.JsResult;

/**
 * Shows a page's script dialog (an alert, or a confirm with OK and cancel) and answers its result.
 */
interface WebDialogHost {
    void showDialog(String message, boolean isConfirm, JsResult result);
}
