package com.evlerio.reader.ui.general;

import android.view.animation.Interpolator;

/**
 * Motion like a body slowed by friction: fast at first, coming to rest at the end.
 */
public class DkSimulationInterpolator implements Interpolator {
    public enum Mode {
        DECELERATE
    }

    /** DECELERATE is the only mode. */
    public DkSimulationInterpolator(Mode mode) {
    }

    @Override
    public float getInterpolation(float input) {
        float rest = 1.0f - input;
        return 1.0f - rest * rest;
    }
}
