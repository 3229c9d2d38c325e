package com.evlerio.core.ui;

/**
 * The base of a view's touch gesture handlers (the reading area writes its members).
 */
public abstract class PopupListener {
}
