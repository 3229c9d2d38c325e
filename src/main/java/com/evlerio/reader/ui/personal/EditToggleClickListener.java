package com.evlerio.reader.ui.personal;

import android.view.View;

/**
 * The Edit button ends the edit mode while the list is in it, else begins it.
 */
class EditToggleClickListener implements View.OnClickListener {
    final HatListView view;

    EditToggleClickListener(HatListView view) {
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (this.view.isEditing()) {
            this.view.endEdit();
        } else {
            this.view.beginEdit();
        }
    }
}
