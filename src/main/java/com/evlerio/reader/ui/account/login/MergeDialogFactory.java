/*
 * Creates and opens the merge prompt for a conflict, wiring its result to the listener; the shown
 * implementations return null when no activity can show it.
 */
package com.evlerio.reader.ui.account.login;

import com.evlerio.core.app.DialogResultListener;
import com.evlerio.reader.domain.account.MergeConflict;
import com.evlerio.reader.ui.general.PromptDialog;

public interface MergeDialogFactory {
    PromptDialog createMergeDialog(MergeConflict mergeConflict, DialogResultListener listener);
}
