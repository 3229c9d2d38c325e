/*
 * Saves the checked state of the share-with-note toggle in the reading preferences under
 * pref_default_share_with_create_note.
 */
package com.evlerio.reader.ui.account;

import android.widget.CompoundButton;

import com.evlerio.reader.ReaderEnv;
import com.evlerio.reader.ReaderEnv.PrivatePref;

class ShareWithNoteCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ShareDialog dialog;

    ShareWithNoteCheckListener(ShareDialog shareDialog) {
        this.dialog = shareDialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ReaderEnv.get().setPrefBoolean(PrivatePref.READING, "pref_default_share_with_create_note", z);
        // Committing after each change keeps the stored default in step with the toggle.
        ReaderEnv.get().commitPrefs();
    }
}
