package com.evlerio.reader.ui.bookshelf;

import android.content.Context;

import com.evlerio.reader.ui.general.FileTransferPrompter;
import com.evlerio.reader.ui.general.TransferChoiceListener;

/**
 * Asks, on mobile data, before a book's files are fetched.
 */
public final class FlowChargingPrompter {
    private FlowChargingPrompter() {
    }

    /** The count is the number of books the transfer is for. */
    public static void prompt(Context context, int count, TransferChoiceListener listener) {
        FileTransferPrompter.prompt(context, listener);
    }
}
