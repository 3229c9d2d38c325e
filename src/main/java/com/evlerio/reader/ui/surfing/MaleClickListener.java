/*
 * Click handler for the male row of UserTendencyDialog: it toggles that row under the boy-fiction
 * key with an empty label, which also re-applies the selection.
 */
package com.evlerio.reader.ui.surfing;

import android.view.View;

import com.evlerio.reader.domain.cloud.CategoryKeys;

class MaleClickListener implements View.OnClickListener {
    final UserTendencyDialog dialog;

    MaleClickListener(UserTendencyDialog userTendencyDialog) {
        this.dialog = userTendencyDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.maleOption.toggleSelected(CategoryKeys.boyFiction, "");
    }
}
