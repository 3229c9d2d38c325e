/*
 * Dispatches AudioPlayer's handler messages on the main looper, where msg.obj carries the player.
 * Play time and progress are flushed before every message, unknown codes included, and then each
 * code calls its on* method.
 */
package com.evlerio.reader.domain.audio;

import android.os.Handler;
import android.os.Message;

import com.evlerio.core.diagnostic.DiagnosticLogger;
import com.evlerio.core.diagnostic.LogLevel;

class PlayerMessageCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message msg) {
        DiagnosticLogger.getInstance().log(LogLevel.ERROR, "abk", "player status " + msg.what);
        AudioPlayer self = (AudioPlayer) msg.obj;
        self.flushPlayTime();
        switch (msg.what) {
            case AudioPlayer.MSG_COMPLETE:
                self.onTrackComplete();
                return true;

            case AudioPlayer.MSG_PAUSE:
                self.onPausePlay();
                return true;

            case AudioPlayer.MSG_PLAY:
                self.onStartPlay();
                return true;

            case AudioPlayer.MSG_STOP:
                self.onStopPlay();
                return true;

            case AudioPlayer.MSG_RESET:
                self.onResetQueue();
                return true;

            // An expired sleep timer pauses exactly like a user pause.
            case AudioPlayer.MSG_SLEEP:
                self.onPausePlay();
                return true;

            case AudioPlayer.MSG_AUDIO_FOCUSE_LOSS:
                self.onAudioFocusLoss();
                // Returning false lets the Handler's own handleMessage run after the focus pause
                // as well.
                return false;

            default:
                break;
        }
        return false;
    }
}
