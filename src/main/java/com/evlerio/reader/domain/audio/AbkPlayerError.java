package com.evlerio.reader.domain.audio;

/**
 * The kinds of MediaPlayer errors that AudioPlayer reports to its listener.
 */
public enum AbkPlayerError {
    INTERNAL, UNSUPPORTED, TIME_OUT, BUFFERING, UNKNOWN
}
