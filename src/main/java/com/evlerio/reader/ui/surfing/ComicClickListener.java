/*
 * Click handler for the comic row of UserTendencyDialog: it toggles that row under the comic key
 * with an empty label, which also re-applies the selection.
 */
package com.evlerio.reader.ui.surfing;

import android.view.View;

import com.evlerio.reader.domain.cloud.CategoryKeys;

class ComicClickListener implements View.OnClickListener {
    final UserTendencyDialog dialog;

    ComicClickListener(UserTendencyDialog userTendencyDialog) {
        this.dialog = userTendencyDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.comicOption.toggleSelected(CategoryKeys.comic, "");
    }
}
