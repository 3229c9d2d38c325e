package com.evlerio.core.app;

/**
 * A dialog with an OK, a no and a cancel answer.
 */
public interface AppDialog extends DialogBox, OkDialog {
}
