/*
 * Click handler for the female row of UserTendencyDialog: it toggles that row under the
 * girl-fiction key with an empty label, which also re-applies the selection.
 */
package com.evlerio.reader.ui.surfing;

import android.view.View;

import com.evlerio.reader.domain.cloud.CategoryKeys;

class FemaleClickListener implements View.OnClickListener {
    final UserTendencyDialog dialog;

    FemaleClickListener(UserTendencyDialog userTendencyDialog) {
        this.dialog = userTendencyDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.femaleOption.toggleSelected(CategoryKeys.girlFiction, "");
    }
}
