/*
 * Contract for an audio player. Callers register StateChangeListeners, prepare a source by
 * SourceType with or without a program id, then control playback, seeking, volume and speed.
 * PlayState and SourceType are int annotations with SOURCE retention, so they only mark which
 * constants belong in a parameter or return value and are absent at runtime.
 */
package fm.qingting.qtsdk.player;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface QTPlayer {

    void addListener(StateChangeListener listener);
    void removeListener(StateChangeListener listener);

    void prepare(@SourceType int type);

    void prepare(int pid,@SourceType int type);

    void play();

    void stop();

    void pause();

    void seekTo(int mesc);


    float getVolume();

    void setVolume(float volume);

    void setSpeedRate(float rate);

    float getSpeedRate();

    /**
     * 返回播放器当前的状态
     */
    @PlayState
    int getState();

    /**
     * The codes are not ordered by lifecycle: NONE is -1, and the others run from 0 to 6 in no
     * playback order.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayState {

        int NONE = -1;

        int LOADING = 0;

        int ERROR = 3;

        int EOF = 4;

        int PAUSED = 2;

        int SOURCEFAIL = 5;

        int STOPPED = 6;

        int PLAYING = 1;

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceType {

        int CHANNEL = 1;

        int RADIO = 2;

    }

    /**
     * onPlayStateChange receives one of the PlayState codes; the other two callbacks pass plain
     * ints for duration and progress.
     */
    public interface StateChangeListener {

        void onPlayStateChange(final @PlayState int state);

        void onPlayDurationChange(final int duration);

        void onPlayProgressChange(final int progress);

    }

}
