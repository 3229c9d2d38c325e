package com.evlerio.reader.ui.bookshelf;

import android.content.Context;

import com.evlerio.reader.ui.general.ProgressDialog;

/**
 * The spinner shown while the shelf loads or imports; a cancel by the user marks it cancelled.
 */
class LoadingController {
    final ProgressDialog progressDialog;
    boolean cancelled = false;
    boolean closed = false;

    LoadingController(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.open(new DialogCancelListener(this));
    }

    void close() {
        closed = true;
    }

    void hide() {
        close();
        progressDialog.dismiss();
    }
}
