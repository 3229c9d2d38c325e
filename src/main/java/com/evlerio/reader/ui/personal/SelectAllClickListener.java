package com.evlerio.reader.ui.personal;

import android.view.View;

/**
 * The Select all button selects every item of the list.
 */
class SelectAllClickListener implements View.OnClickListener {
    final HatListView view;

    SelectAllClickListener(HatListView view) {
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.view.selectAll();
    }
}
