/*
 * Plays a book's chapters as audio through one shared MediaPlayer, kept in a static holder that
 * init fills and getInstance reads. Playback commands become messages on a main-looper Handler,
 * where PlayerMessageCallback flushes listening time and progress into the book before it calls
 * the matching on* method. Starting a chapter runs playQueue, which loads the playlist through
 * PlaylistCallback, and then prepareTrack. prepareTrack schedules a ProxyTask whose completion
 * prepares the player from a storage path and starts it. Status changes go through setStatus to
 * the listener and bind the notification service. A one-second ticker reports progress to the
 * listener, and a 30-second heartbeat records it into the book.
 */
package com.evlerio.reader.domain.audio;

import android.content.Context;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.evlerio.core.app.Lifecycle;
import com.evlerio.core.app.SingletonHolder;
import com.evlerio.core.diagnostic.DiagnosticLogger;
import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.domain.bookshelf.BookProgress;
import com.evlerio.reader.domain.bookshelf.ReadingStats;
import com.evlerio.reader.domain.bookshelf.ShelfEntry;
import com.evlerio.reader.ui.audio.NotificationBinder;

/**
 * The completion and audio-focus callbacks only post messages to the handler, so state changes run
 * on the main looper.
 */
public class AudioPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, AudioManager.OnAudioFocusChangeListener, Lifecycle {
    /**
     * init stores a new instance here and getInstance reads it, so init must run before any
     * getInstance call.
     */
    private final static SingletonHolder<AudioPlayer> sHolder = new SingletonHolder<>();
    private final String storagePrefix;
    /**
     * Every request* method and every completion posts here, and the progress ticker, heartbeat
     * and notification tasks also run on this handler.
     */
    final Handler handler;
    private final Runnable progressTicker = new ProgressTicker(this);
    private final int progressIntervalInMillis = 1000;
    private final int heartbeatIntervalInMillis = 30000;
    private final AudioManager audioManager;
    /**
     * The bind and unbind tasks share this connection, so unbinding targets the same connection
     * that bound the notification service.
     */
    ServiceConnection serviceConnection;
    private int mode = -1;
    /**
     * Holds the wall-clock time when playing last began, or -1. setStatus(PLAYING) sets it only
     * when it is -1, and flushPlayTime clears it after adding the elapsed time to playTime.
     */
    private long playStartTimestamp = -1;
    /**
     * Holds the sleep timer's deadline in epoch milliseconds, or -1 when no timer is set.
     */
    private long sleepAt = -1;
    /**
     * PlaybackParams needs API 23, so speed changes are skipped below it.
     */
    private boolean isSpeedSupported(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
    private float speed = 1f;
    private PlaybackRecorder recorder;
    MediaPlayer player = null;
    /**
     * Helper tasks read this field directly. Change it only through setStatus, so that the
     * listener, the play timer and the notification stay in step.
     */
    PlayerStatus status = PlayerStatus.IDLE;
    NotificationBinder notifService = null;
    Playlist list;
    TaskScheduler taskScheduler;
    PlayerListener listener = null;
    /**
     * True only when the last pause came from focus loss. A user or sleep pause clears it, so a
     * later focus gain does not resume playback.
     */
    private boolean pausedByFocusLost = false;
    /**
     * DeferredPlayTask sets this flag. Once it is true, PlaylistCallback no longer asks the
     * listener before preparing an uncached track while online.
     */
    boolean deferredPlay = false;
    private ShelfEntry track;

    /**
     * The heartbeat starts at once and so does the task scheduler. The notification service is not
     * bound until the status first becomes PLAYING.
     */
    private AudioPlayer(Context context) {
        handler = new Handler(Looper.getMainLooper(), new PlayerMessageCallback());

        handler.post(new HeartbeatTask(this));
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        list = Playlist.empty();
        taskScheduler = TaskScheduler.getInstance();
        storagePrefix = taskScheduler.getStoragePrefix();
        taskScheduler.start();

        serviceConnection = new NotificationServiceConnection(this);
    }

    /**
     * 进度回调，用来跟新进度
     */
    public void setListener(PlayerListener listener) {
        this.listener = listener;
        // Starts the one-second progress ticker, which reschedules itself until clearListener
        // removes it.
        handler.post(progressTicker);
    }

    public void clearListener() {
        this.listener = null;
        handler.removeCallbacks(progressTicker);
    }

    /**
     * Ignores values outside 0..100 and any state without loaded media. The target is a fraction
     * of the duration: 25 percent of a 200000 ms track seeks to 50000 ms.
     */
    public void seekToPercent(int percent) {
        if (percent < 0 || percent > 100 || (status != PlayerStatus.PLAYING && status != PlayerStatus.PAUSE && status != PlayerStatus.COMPLETE)) {
            return;
        }
        float k = percent / 100.f;
        try {
            int to = (int) (k * player.getDuration());
            // A completed track must be started again before it can seek, and the seek happens
            // only if that restart succeeds.
            if (status == PlayerStatus.COMPLETE) {
                if (startPlayer()) {
                    player.seekTo(to);
                    setStatus(PlayerStatus.PLAYING);
                }
            } else {
                player.seekTo(to);
            }
        } catch (Throwable t) {
            DiagnosticLogger.getInstance().log(LogLevel.DISASTER, "abk", "seek error", t);
        }
    }

    /**
     * Replaces any pending timer. A negative value only cancels it, and zero pauses on the next
     * handler turn. A value of 600000 sets the deadline ten minutes ahead, and MSG_SLEEP then
     * pauses playback.
     */
    public void setSleepTimer(long milliseconds) {
        handler.removeMessages(MSG_SLEEP);
        if (milliseconds < 0) {
            this.sleepAt = -1;
            return;
        }
        this.sleepAt = System.currentTimeMillis() + milliseconds;
        Message m = handler.obtainMessage(MSG_SLEEP, this);
        handler.sendMessageDelayed(m, milliseconds);
    }

    public long getSleepDeadline() {
        return this.sleepAt;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return this.mode;
    }

    public int getQueueIndex() {
        return list.index;
    }

    public boolean isCurrentIndex(int index) {
        return index == list.index;
    }

    /**
     * Writes the chapter index, the position in whole seconds and the overall percentage into the
     * book without saving, then hands the book to the recorder. It needs a book and a player, and
     * list.index must be a valid chapter index.
     */
    final void reportProgress() {
        if (list.book != null && player != null) {
            list.book.setProgress(
                    new BookProgress(
                            list.index,
                            player.getCurrentPosition() / 1000,
                            list.book.getChapters().get(list.index).chapterId,
                            calculateTotalProgress()
                    )
            );
            if (recorder != null) {
                recorder.record(list.book);
            }
        }
    }

    /**
     * Does the same as reportProgress and then persists the book.
     */
    public void saveProgress() {
        reportProgress();
        if (list.book != null && player != null) {
            list.book.save();
        }
    }

    /**
     * Records position 0 for list.index and saves, so the book resumes at the start of that
     * chapter.
     */
    private void finishTrack() {
        if (list.book != null && player != null) {
            list.book.setProgress(
                    new BookProgress(
                            list.index,
                            0,
                            list.book.getChapters().get(list.index).chapterId,
                            calculateTotalProgress()
                    ));
            list.book.save();
            if (recorder != null) {
                recorder.record(list.book);
            }
        }
    }

    /**
     * Each chapter counts as an equal share of the whole. At index 2 of 10 chapters, with 30000 of
     * 60000 ms played: (2/10 + 1/10 × 0.5) × 100 = 25. Any exception, such as a missing book,
     * yields 0.
     */
    private float calculateTotalProgress() {
        float progress = 0;
        try {
            int idx = getQueueIndex();
            int total = list.book.getChapters().size();
            progress = (float) ((float) Math.max(0, idx) / total + (1f / total) * player.getCurrentPosition() / player.getDuration()) * 100;
        } catch (Throwable t) {
            //pass
        }
        return progress;
    }

    public void onBookUpdated(Book book) {
        if (book == null || list == null || list.book == null) {
            return;
        }
        // Only an update to the book being played resets the queue, and it does so through a
        // message so the reset runs on the handler thread.
        if (TextUtils.equals(list.book.getId(), book.getId())) {
            requestReset();
        }
    }

    public int getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    public int getCurrentPosition() {
        // Returns 0 while preparing or idle, so callers see 0 before any media is loaded.
        return player == null || status == PlayerStatus.PREPARING || status == PlayerStatus.IDLE ? 0 : player.getCurrentPosition();
    }

    public Book getCurrentBook() {
        return list.book;
    }

    public void setPlaybackRecorder(PlaybackRecorder recorder) {
        this.recorder = recorder;
    }

    public NotificationBinder getNotificationService() {
        return notifService;
    }

    /**
     * Runs before every handler message. It adds the time since playing began to the book's
     * reading stats: a start at 1000 and a flush at 61000 add 60000 ms. It then clears the timer
     * and saves progress. Time is not counted again until setStatus(PLAYING) restarts the timer.
     */
    final void flushPlayTime() {
        if (playStartTimestamp > 0) {
            playTime += System.currentTimeMillis() - playStartTimestamp;
            playStartTimestamp = -1;
        }
        if (playTime > 0 && list != null && list.book != null) {
            ReadingStats stats = list.book.getReadingStats();
            stats.durationMillis += playTime;
            list.book.setReadingStats(stats);
            playTime = 0;
        }
        saveProgress();
    }

    /**
     * Moves on to the next chapter when there is one. On the last chapter, the finish time is
     * stamped only if it is still 0, the notification is paused and the status becomes COMPLETE.
     */
    final void onTrackComplete() {
        if (listener != null) {
            listener.onProgressChanged(100);
        }
        if (list.book != null) {
            if (hasNext()) {
                PlaylistBuilder builder = new PlaylistBuilder(list).setIndex(list.index + 1);
                playQueue(builder.build());
                return;
            } else {
                int sum = list.book.getChapters().size() - 1;
                if (sum == list.index && list.book.getFinishTime() == 0) {
                    list.book.setFinishTime(System.currentTimeMillis());
                }
            }
        }

        if (notifService != null) {
            notifService.pausePlayback();
        }
        setStatus(PlayerStatus.COMPLETE);
    }

    /**
     * Does nothing unless focus is granted. It resumes only from PAUSE, or from IDLE while a
     * player is still held; other states need playQueue. The speed is reapplied before starting.
     */
    final void onStartPlay() {
        if (audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            return;
        }
        if (status == PlayerStatus.PAUSE || (status == PlayerStatus.IDLE && player != null)) {
            applySpeed();
            if (startPlayer()) {
                if (notifService != null) {
                    notifService.resumePlayback();
                }
                setStatus(PlayerStatus.PLAYING);
            }
        }
    }

    final void onPausePlay() {
        if (isPlaying()) {
            pausedByFocusLost = false;
            setStatus(PlayerStatus.PAUSE);
            if (notifService != null) {
                notifService.pausePlayback();
            }
            player.pause();
        }
    }

    /**
     * Releases the MediaPlayer entirely, so the next prepareTrack creates a new one. The
     * notification unbind is posted rather than run inline.
     */
    final void onStopPlay() {
        audioManager.abandonAudioFocus(this);
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        handler.post(new NotificationUnbindTask(this));
        setStatus(PlayerStatus.IDLE);
    }

    final void onResetQueue() {
        list = Playlist.empty();
        onStopPlay();
    }

    /**
     * Works like onPausePlay but marks the pause as caused by focus loss, so AUDIOFOCUS_GAIN can
     * resume it.
     */
    final void onAudioFocusLoss() {
        if (isPlaying()) {
            pausedByFocusLost = true;
            setStatus(PlayerStatus.PAUSE);
            if (notifService != null) {
                notifService.pausePlayback();
            }
            player.pause();
        }
    }

    /**
     * Writes speed into the player's params only when it differs. Failures are ignored, and
     * nothing happens below API 23.
     */
    final void applySpeed() {
        if (isSpeedSupported()) {
            try {
                PlaybackParams params = player.getPlaybackParams();
                if (params.getSpeed() != speed) {
                    params.setSpeed(speed);
                    player.setPlaybackParams(params);
                }
            } catch (Throwable t) {
                // ignore
            }
        }
    }

    /**
     * Message codes handled by PlayerMessageCallback. MSG_SLEEP is handled exactly like MSG_PAUSE.
     */
    static final int MSG_COMPLETE = 0;
    static final int MSG_PLAY = 3;
    static final int MSG_PAUSE = 2;
    static final int MSG_STOP = 4;
    static final int MSG_RESET = 5;
    static final int MSG_SLEEP = 6;
    static final int MSG_AUDIO_FOCUSE_LOSS = 7;
    /**
     * Milliseconds played that are not yet added to the book's reading stats.
     */
    private long playTime = 0;

    public static void init(Context context) {
        sHolder.set(new AudioPlayer(context));
    }

    public static AudioPlayer getInstance() {
        return sHolder.get();
    }

    /**
     * Starts at the saved chapter index, or at chapter 0 when the book has no progress.
     */
    public void playBook(Book book) {
        playQueue(
                new PlaylistBuilder().
                        setBook(book).
                        setIndex(book.getProgress() == null ? 0 : book.getProgress().index).
                        build()
        );
    }

    /**
     * Sets PREPARING and stops the current player first. If a listener is attached and the queue
     * differs from the old one, the listener hears the new index and finishTrack runs. Because
     * list is already replaced, finishTrack saves position 0 for the new index. Loading then
     * continues in PlaylistCallback, and any exception is logged.
     */
    public void playQueue(Playlist playlist) {
        setStatus(PlayerStatus.PREPARING);
        try {
            if (player != null) {
                player.stop();
            }
            if (!playlist.isPlayable()) {
                return;
            }
            Playlist oldList = list;
            list = playlist;
            if (listener != null && !list.equals(oldList)) {
                listener.onTrackIndexChanged(list.index);
                if (oldList != null) {
                    finishTrack();
                }
            }
            if (listener != null) {
                listener.onProgressChanged(0);
            }
            playlist.load(new PlaylistCallback(this, playlist));
            if (notifService != null) {
                notifService.refreshNotification();
            }
        } catch (Throwable t) {
            DiagnosticLogger.getInstance().log(LogLevel.ERROR, "abk", "play error ", t);
        }
    }

    public boolean hasPrevious() {
        return list.book != null && (list.index - 1) >= 0;
    }

    /**
     * Both checks require a book. With 10 chapters, hasNext is false at index 9 and hasPrevious is
     * false at index 0.
     */
    public boolean hasNext() {
        return list.book != null && (list.index + 1) < list.book.getChapters().size();
    }

    public void playPrevious() {
        if (hasPrevious()) {
            playQueue(new PlaylistBuilder(list).setIndex(list.index - 1).build());
        }
    }

    public void playNext() {
        if (hasNext()) {
            playQueue(new PlaylistBuilder(list).setIndex(list.index + 1).build());
        }
    }

    /**
     * Creates the MediaPlayer on first use, then needs granted focus and a book. The scheduled
     * ProxyTask carries the book's base url and runs PrepareTask when done. It passes along the
     * queue as it is now, so PreparedListener can ignore a preparation that a later playQueue has
     * overtaken. TrackCallback forwards download progress.
     */
    void prepareTrack(ShelfEntry track) {
        if (player == null) {
            player = new MediaPlayer();
        }
        if (audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            return;
        }
        if (list.book == null) {
            return;
        }
        Playlist oldList = list;
        this.track = track;

        taskScheduler.schedule(new ProxyTaskBuilder()
                .withTrack(track)
                .withOnComplete(new PrepareTask(this, track, oldList))
                .withBaseUrl(list.book.getBookInfo().url)
                .withCallback(new TrackCallback(this, track))
                .build());
    }

    /**
     * Ignores non-positive values and saves progress first. If playback is running, the player is
     * stopped and prepared again; PreparedListener then seeks back to the saved second and starts
     * at the new speed.
     */
    public void setSpeed(float speed) {
        if (speed <= 0) {
            return;
        }
        this.speed = speed;
        saveProgress();

        if (!isSpeedSupported() || !isPlaying() || !player.isPlaying()) {
            return;
        }

        try {
            player.stop();
            player.prepareAsync();
        } catch (Throwable t) {
            //ignore
        }
    }

    public float getSpeed() {
        return speed;
    }

    public boolean isPlaying() {
        // Requires both the PLAYING status and the MediaPlayer really playing. The player must
        // exist whenever the status is PLAYING.
        return status == PlayerStatus.PLAYING && player.isPlaying();
    }

    public boolean isPaused() {
        return status == PlayerStatus.PAUSE;
    }

    /**
     * The request methods only post messages. The work runs later on the main looper, after
     * flushPlayTime.
     */
    public void requestPause() {
        handler.obtainMessage(MSG_PAUSE, this).sendToTarget();
    }

    private void requestPauseOnFocusLoss() {
        handler.obtainMessage(MSG_AUDIO_FOCUSE_LOSS, this).sendToTarget();
    }

    public void requestResume() {
        handler.obtainMessage(MSG_PLAY, this).sendToTarget();
    }

    public void requestStop() {
        handler.obtainMessage(MSG_STOP, this).sendToTarget();
    }

    public void requestReset() {
        handler.obtainMessage(MSG_RESET, this).sendToTarget();
    }

    String resolveStoragePath(String path) {
        return storagePrefix + path;
    }

    /**
     * Entering PLAYING starts the play timer if it is not running and posts a notification bind.
     * The listener hears every status, repeats included.
     */
    void setStatus(PlayerStatus status) {
        if (status == PlayerStatus.PLAYING) {
            if (playStartTimestamp == -1) {
                playStartTimestamp = System.currentTimeMillis();
            }
            handler.post(new NotificationBindTask(this));
        }
        this.status = status;
        notifyStatus(this.status);
    }

    final private void notifyStatus(PlayerStatus status) {
        synchronized (this) {
            if (listener != null) {
                listener.onStatusChanged(status);
            }
        }
    }

    /**
     * Success means the player reports playing right after start. A throw or a silent failure to
     * start is logged and returns false, and the caller then sets the status.
     */
    final boolean startPlayer() {
        try {
            player.start();
        } catch (Throwable t) {
            DiagnosticLogger.getInstance().log(LogLevel.ERROR, "abk", "player start exception: " + t.getMessage());
            return false;
        }

        boolean success = player.isPlaying();
        if (!success) {
            DiagnosticLogger.getInstance().log(LogLevel.ERROR, "abk", "player start but not playing");
        }
        return success;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.obtainMessage(MSG_COMPLETE, this).sendToTarget();
    }

    /**
     * Maps MediaPlayer errors to listener errors. A return of false makes MediaPlayer call
     * onCompletion, which advances the queue. That happens for server-died, IO, malformed,
     * not-valid-for-progressive and unsupported errors, and for the UNKNOWN and NOT_SEEKABLE
     * extras. Timeouts, other extras and the no-listener case return true, as handled.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        boolean processed = false;
        DiagnosticLogger.getInstance().log(LogLevel.ERROR, "abk", "player internal error " + what);

        if (listener != null) {
            switch (what) {
                case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                case MediaPlayer.MEDIA_ERROR_IO:
                case MediaPlayer.MEDIA_ERROR_MALFORMED:
                case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                    listener.onError(AbkPlayerError.INTERNAL);
                    break;
                case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                    listener.onError(AbkPlayerError.UNSUPPORTED);
                    break;
                case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                    listener.onError(AbkPlayerError.TIME_OUT);
                    processed = true;
                    break;
                default:
                    switch (extra) {
                        case MediaPlayer.MEDIA_INFO_UNKNOWN:
                        case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                            listener.onError(AbkPlayerError.UNSUPPORTED);
                            break;
                        case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                            processed = true;
                            listener.onError(AbkPlayerError.BUFFERING);
                            break;
                        default:
                            processed = true;
                            listener.onError(AbkPlayerError.UNKNOWN);
                            break;
                    }
                    break;
            }
        } else {
            processed = true;
        }

        return processed;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
                if (isPlaying()) {
                    requestPauseOnFocusLoss();
                }
                audioManager.abandonAudioFocus(this);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (isPlaying()) {
                    requestPauseOnFocusLoss();
                }
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                if (isPaused() && pausedByFocusLost) {
                    requestResume();
                }
                break;
            default:
                break;
        }
    }
}
