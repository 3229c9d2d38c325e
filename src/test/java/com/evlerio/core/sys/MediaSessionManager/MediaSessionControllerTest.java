package com.evlerio.core.sys.MediaSessionManager;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import com.evlerio.reader.DkApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaSessionControllerTest {
    static class Recorder implements MediaControlListener {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onPlay() {
            calls.add("play");
        }

        @Override
        public void onPause() {
            calls.add("pause");
        }

        @Override
        public void onNext() {
            calls.add("next");
        }

        @Override
        public void onPrevious() {
            calls.add("previous");
        }
    }

    @Test
    public void publishesTrackAndStateAndTurnsButtonsAndUnplugIntoControls() {
        MediaSessionController controller = new MediaSessionController(DkApp.get());
        Recorder listener = new Recorder();
        controller.setListener(listener);
        TrackInfo track = new TrackInfo();
        track.title = "Chapter 1";
        track.artist = "Reader";
        track.duration = 60000;
        controller.updateMetadata(track);
        controller.setActive(true);
        controller.setPlaybackState(PlaybackStateCompat.STATE_PLAYING);
        // The framework controller is a Robolectric shadow, so the metadata is read where the session keeps it.
        MediaMetadataCompat published = ReflectionHelpers.getField(ReflectionHelpers.getField(controller.session, "mImpl"), "mMetadata");
        assertEquals("Chapter 1", published.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        assertEquals(60000, published.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.session.getController().getPlaybackState().getState());

        // What the system hands the session: a media button, then a transport control.
        MediaSession.Callback system = ReflectionHelpers.getField(ReflectionHelpers.getField(
                controller.session.getMediaSession(), "mCallback"), "mCallback");
        KeyEvent pause = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE);
        system.onMediaButtonEvent(new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, pause));
        system.onSkipToNext();
        assertEquals("[pause, next]", listener.calls.toString());
        assertEquals(PlaybackStateCompat.STATE_PAUSED, controller.session.getController().getPlaybackState().getState());

        AudioManager audio = (AudioManager) DkApp.get().getSystemService(Context.AUDIO_SERVICE);
        shadowOf(audio).setIsMusicActive(true);
        DkApp.get().sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[pause, next]", listener.calls.toString());
        DkApp.get().sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[pause, next, pause]", listener.calls.toString());
        controller.release();

        // The manifest's media button receiver hands each press to the registered listeners.
        List<Intent> presses = new ArrayList<>();
        DkMediaButtonReceiver.register((context, intent) -> presses.add(intent));
        Intent press = new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(DkApp.get().getPackageName())
                .putExtra(Intent.EXTRA_KEY_EVENT, pause);
        DkApp.get().sendBroadcast(press);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, presses.size());
    }
}
