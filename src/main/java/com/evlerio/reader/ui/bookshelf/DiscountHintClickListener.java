/*
 * Click handler for the discount hint popup: a tap closes the hint's Controller and saves false
 * for the chapter discount hint setting through ReaderEnv.
 */
package com.evlerio.reader.ui.bookshelf;

import android.view.View;

import com.evlerio.core.app.Controller;
import com.evlerio.reader.ReaderEnv;

class DiscountHintClickListener
        implements View.OnClickListener {
    final DiscountHintTask owner;
    final Controller dialog;

    DiscountHintClickListener(DiscountHintTask task, Controller hintDialog) {
        this.owner = task;
        this.dialog = hintDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.requestDetach();
        ReaderEnv.get().setShowChapterDiscountHint(false);
    }
}
