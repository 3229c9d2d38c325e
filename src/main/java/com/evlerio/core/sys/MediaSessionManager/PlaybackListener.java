package com.evlerio.core.sys.MediaSessionManager;

/**
 * Callbacks for headset plug changes and play/pause toggles.
 */
public interface PlaybackListener {
    void onHeadsetDisconnect();
    void onPlayPauseToggle();
    void onHeadsetConnect();
}
