package com.evlerio.core.app;

/**
 * A dialog with an OK and a cancel answer.
 */
public interface DialogBox extends Cancelable {
}
