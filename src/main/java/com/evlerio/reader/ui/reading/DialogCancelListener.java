/*
 * Forwards a dialog cancel to the owner's cancelCallback. The callback is read at cancel time, so
 * one set or cleared after construction still takes effect, and a null one means nothing happens.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.core.app.OnCancelListener;
import com.evlerio.core.app.Cancelable;

class DialogCancelListener implements OnCancelListener {
    final ReadingMenuHost owner;

    DialogCancelListener(ReadingMenuHost owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(Cancelable dialog) {
        if (owner.cancelCallback != null) {
            owner.cancelCallback.onCanceled();
        }
    }
}
