package com.evlerio.reader.ui.personal;

import android.view.View;

/**
 * The Delete button hands the selected items to the host page, which ends the edit mode after.
 */
class DeleteSelectedClickListener implements View.OnClickListener {
    final HatListView view;

    DeleteSelectedClickListener(HatListView view) {
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.view.editListener.deleteSelected(new EndEditRunnable(this.view));
    }
}
