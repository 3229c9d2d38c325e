package com.evlerio.core.ui;

/**
 * A view's change to the given alpha when it is shown or hidden.
 */
public class AlphaTransition {
    public final float alpha;

    public AlphaTransition(float alpha) {
        this.alpha = alpha;
    }
}
