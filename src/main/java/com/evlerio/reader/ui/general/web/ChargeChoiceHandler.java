/*
 * Acts on the user's answer to the transfer prompt for a cloud book. Agreeing starts a download of
 * the shelf book named by the download task, using the chosen transfer option, and a
 * CloudManifestListener reports the outcome. Declining sends status 4 for the task's message id.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.ui.general.FileTransferPrompter;
import com.evlerio.reader.ui.general.TransferChoiceListener;
import com.evlerio.reader.ui.store.CloudBookDownloader;

class ChargeChoiceHandler implements TransferChoiceListener {
    final BookDetailQueryListener parent;

    ChargeChoiceHandler(BookDetailQueryListener hzVar) {
        this.parent = hzVar;
    }

    public void onChoice(boolean z, FileTransferPrompter.FlowChargingTransferChoice flowChargingTransferChoice) {
        if (z) {
            // The book is looked up again by uuid when the choice arrives, not when the prompt
            // opened.
            CloudBookDownloader.get().download(BookshelfManager.get().findBook(this.parent.downloadTask.bookUuid), new CloudManifestListener(this), flowChargingTransferChoice);
            return;
        }
        this.parent.downloadTask.parent.bridge.controller.web_notifyWeb(this.parent.downloadTask.msgId, 4);
    }
}
