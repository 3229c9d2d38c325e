/*
 * Playback commands that the media session code forwards to the player.
 */
package com.evlerio.core.sys.MediaSessionManager;

public interface MediaControlListener {
    public void onPlay();
    public void onPause();
    public void onNext();
    public void onPrevious();
}
