/*
 * Click handler that collapses the host menu, then shows a dialog whose prompt the host builds
 * from the stored version stamp and id. Both values are fixed when the listener is created, so
 * every click shows the prompt for the same pair.
 */
package com.evlerio.reader.ui.personal;

import android.view.View;

import com.evlerio.reader.domain.cloud.VersionStamp;
import com.evlerio.reader.ui.general.BaseDialog;

class PromptClickListener implements View.OnClickListener {
    final VersionStamp book;
    final long bookId;
    final PersonalController host;

    PromptClickListener(PersonalController host, VersionStamp book, long bookId) {
        this.host = host;
        this.book = book;
        this.bookId = bookId;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.host.collapseMenu();
        BaseDialog dlg = new BaseDialog(this.host.getContext());
        dlg.setPrompt(PersonalController.buildPrompt(this.host, this.book, this.bookId));
        dlg.show();
    }
}
