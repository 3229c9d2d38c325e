/*
 * Click handler for the audio row of UserTendencyDialog: it toggles that row under the audio key
 * with an empty label, which also re-applies the selection.
 */
package com.evlerio.reader.ui.surfing;

import android.view.View;

import com.evlerio.reader.domain.cloud.CategoryKeys;

class AudioClickListener implements View.OnClickListener {
    final UserTendencyDialog dialog;

    AudioClickListener(UserTendencyDialog userTendencyDialog) {
        this.dialog = userTendencyDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.audioOption.toggleSelected(CategoryKeys.audio, "");
    }
}
