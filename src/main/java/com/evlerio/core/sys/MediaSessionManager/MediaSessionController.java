/*
 * Owns a compat media session and routes three input paths to one MediaControlListener: session
 * callbacks through SessionCallback, headset plug and Bluetooth changes through HeadsetReceiver
 * and HeadsetCallback, and, below API 21, raw media-button broadcasts through
 * DkMediaButtonReceiver into onMediaButton. The constructor sets all of this up, and setListener
 * supplies the target. updateMetadata stages track data that setActive(true) publishes, and
 * release undoes the registrations. While the listener is null, every path skips the listener
 * call.
 */
package com.evlerio.core.sys.MediaSessionManager;

import android.bluetooth.BluetoothHeadset;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.evlerio.core.diagnostic.DiagnosticLogger;
import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.reader.DkApp;

public class MediaSessionController implements com.evlerio.core.sys.MediaSessionManager.MediaButtonListener {

    /**
     * Passed to setCallback, so session callbacks arrive on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Package-private so SessionCallback and HeadsetCallback can read it. It is null after
   * release(), or if init failed before creating it.
   */
  MediaSessionCompat session;
  private PlaybackStateCompat.Builder playbackStateBuilder;
  private MediaMetadataCompat.Builder metadataBuilder;

  private MediaSessionCompat.Callback sessionCallback = new SessionCallback(this);

  private HeadsetReceiver headsetReceiver;



    private Context context;
  /**
   * Read directly by SessionCallback and HeadsetCallback; null until setListener is called.
   */
  MediaControlListener listener;

    public MediaSessionController(Context context) {
        this.context = context;
        // Each init call builds a new session and registers a new HeadsetReceiver, overwriting the
        // previous references.
        init();
    }

    public void init() {
        //第一个参数：被包含此Session 的context
        //第二个参数：Log Tag
        try {
            // Names DkMediaButtonReceiver as the session's media-button receiver component.
            ComponentName dk = new ComponentName(this.context.getPackageName(), DkMediaButtonReceiver.class.getName());
            session = new MediaSessionCompat(this.context, "MediaSessionManager", dk, null);

            //设置当Media Button被按下时的Callback处理
            session.setCallback(sessionCallback, handler);
            //setFlags默认表明了自己支持那些MediaButtonEvent
            session.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);



            //告诉系统，当显示图标时候可以提供那些功能
            playbackStateBuilder = new PlaybackStateCompat.Builder()
                    .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE |
                            PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
                            PlaybackStateCompat.ACTION_PLAY);

            // Publishes the supported actions before activating; no playback state has been set
            // yet.
            session.setPlaybackState(playbackStateBuilder.build());

            this.session.setActive(true);

            headsetReceiver = new HeadsetReceiver();
            IntentFilter receiverFilter = new IntentFilter();
            receiverFilter.addAction(Intent.ACTION_HEADSET_PLUG);
            receiverFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
            // Registered on the DkApp object, so release() unregisters it on that same object.
            DkApp.get().registerReceiver(headsetReceiver, receiverFilter);

            // Must match the identical check in release(), so the unregister there pairs with this
            // register; onMediaButton repeats the check as well.
            if (Build.VERSION.SDK_INT < 21) {
                // only 4.4 below version use default MediaButtonReceiver, other versions use MediaSession
                DkMediaButtonReceiver.register(this);
            }
            // HeadsetCallback reads this controller's listener and session when an event arrives,
            // so a later setListener still takes effect.
            headsetReceiver.setListener(new HeadsetCallback(this));
        } catch (Exception ex) {
            // Any failure is logged and swallowed. Fields not yet assigned at the failing step
            // stay null, which is why setPlaybackState, setActive and release check session for
            // null.
            DiagnosticLogger.get().log(LogLevel.ERROR, "MediaSession", "init MediaSession Error", ex);
        }

    }

    @Override
    public void onMediaButton(Context context, Intent intent) {
        String intentAction = intent.getAction();
        // Only raw broadcasts below API 21 are handled. On newer levels this method ignores every
        // intent and leaves buttons to SessionCallback.
        if (Build.VERSION.SDK_INT < 21 && TextUtils.equals(intentAction, android.content.Intent.ACTION_MEDIA_BUTTON)) {
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            int keycode = event.getKeyCode();
            int action = event.getAction();
            // Only key-down is acted on, so a press that delivers both a down and an up event
            // toggles once, not twice.
            if (action == KeyEvent.ACTION_DOWN) {
                switch (keycode) {
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    // All four keys act as a toggle based on current audio activity; for example,
                    // KEYCODE_MEDIA_PLAY while music is active calls onPause.
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                        if (listener != null) {
                            if (isMusicPlaying()) {
                                listener.onPause();
                            } else {
                                listener.onPlay();
                            }
                        }
                        break;
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                        if (listener != null) {
                            listener.onNext();
                        }
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                        if (listener != null) {
                            listener.onPrevious();
                        }
                        break;
                }
            }
        }
    }


    /**
     * AudioManager.isMusicActive reports music playing on the device, not only this app's
     * playback.
     */
    final boolean isMusicPlaying(){
        AudioManager manager = (AudioManager) DkApp.get().getSystemService(Context.AUDIO_SERVICE);
        return manager.isMusicActive();
    }

    //存储注册的listener
    public void setListener(MediaControlListener listener) {
        this.listener = listener;
    }

    /**
     * Position is always 0 and speed 1, so only the state changes. The actions set in init persist
     * on the reused builder.
     */
    public void setPlaybackState(int state) {
        if (this.session != null) {
            playbackStateBuilder.setState(state, 0L, 1);
            session.setPlaybackState(playbackStateBuilder.build());
        }
    }

    /**
     * Builds the metadata but does not publish it; the builder is stored and applied on the next
     * setActive(true). A null trackInfo lands in the empty catch and keeps the previous metadata.
     */
    public void updateMetadata(TrackInfo trackInfo) {
        try {
            MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
            builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, trackInfo.albumArt);
            builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, trackInfo.title);
            builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, trackInfo.artist);
            builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, trackInfo.album);
            builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, trackInfo.duration);

            this.metadataBuilder = builder;
        } catch (Exception ex) {
        }
    }

    /**
     * Activating first publishes any staged metadata so the session shows the current track;
     * deactivating leaves the metadata untouched.
     */
    public void setActive(boolean isActive) {
        if (this.session != null) {
            if (isActive && this.metadataBuilder != null) {
                this.session.setMetadata(metadataBuilder.build());
            }
            this.session.setActive(isActive);
        }
    }


    /**
     * The session is deactivated, released and nulled, so later setPlaybackState and setActive
     * calls do nothing. The API check mirrors init so the broadcast registration is removed.
     */
    public void release() {
        if (this.session != null) {
            this.session.setActive(false);
            this.session.release();
            this.session = null;
        }
        if (Build.VERSION.SDK_INT < 21) {
            DkMediaButtonReceiver.unregister(this);
        }
        if (headsetReceiver != null) {
            headsetReceiver.release();

            DkApp.get().unregisterReceiver(headsetReceiver);
            headsetReceiver = null;
        }
    }

}
