package com.evlerio.core.ui;

/**
 * What the view that feeds a gesture knows of the touch: whether a child took it.
 */
public class GestureState {
    public boolean childConsumed = false;
}
