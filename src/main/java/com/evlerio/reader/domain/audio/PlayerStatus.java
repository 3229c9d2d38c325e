package com.evlerio.reader.domain.audio;

/**
 * The player's state, as AudioPlayer reports it to its listener.
 */
public enum PlayerStatus {
    IDLE, PREPARING, PREPARED, PLAYING, PAUSE, COMPLETE
}
