/*
 * Click handler for the publication row of UserTendencyDialog: it toggles that row under the
 * publication key with an empty label, which also re-applies the selection.
 */
package com.evlerio.reader.ui.surfing;

import android.view.View;

import com.evlerio.reader.domain.cloud.CategoryKeys;

class PubClickListener implements View.OnClickListener {
    final UserTendencyDialog dialog;

    PubClickListener(UserTendencyDialog userTendencyDialog) {
        this.dialog = userTendencyDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.pubOption.toggleSelected(CategoryKeys.publication, "");
    }
}
