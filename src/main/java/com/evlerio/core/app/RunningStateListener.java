package com.evlerio.core.app;

/**
 * Hears the app move between foreground, background and underground (no activity left).
 */
public interface RunningStateListener {
    void onRunningStateChanged(ManagedApp app, ManagedApp.RunningState oldState, ManagedApp.RunningState newState);
}
