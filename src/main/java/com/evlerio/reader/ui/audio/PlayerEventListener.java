/*
 * Receives player events and passes them to whichever audio UI is showing. The media session state
 * is updated first through the controller this listener holds. Then, if the static player page
 * sAudioController is attached, it refreshes its views. Otherwise, if the static dialog sAbkDialog
 * is playing, its animation follows the status. Failing both, a PLAYING status opens the audio
 * dialog on the top activity. Queue load failures, errors and download progress follow the same
 * page-or-dialog split.
 */
package com.evlerio.reader.ui.audio;

import android.app.Activity;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.core.diagnostic.DiagnosticLogger;
import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.reader.DkApp;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.network.NetworkState;
import com.evlerio.reader.domain.audio.AbkPlayerError;
import com.evlerio.reader.domain.audio.Playlist;
import com.evlerio.reader.domain.audio.PlayerListener;
import com.evlerio.reader.domain.audio.PlayerStatus;
import com.evlerio.reader.ui.general.PromptDialog;
import com.evlerio.reader.ui.general.DkToast;
import com.evlerio.resource.Strings;

class PlayerEventListener implements PlayerListener {
    final AbkController controller;

    PlayerEventListener(AbkController controller) {
        this.controller = controller;
    }

    @Override
    public void onTrackIndexChanged(int index) {
        // Index and progress updates are dropped when no player page is attached; the dialog never
        // receives them.
        if (AbkController.sAudioController != null && AbkController.sAudioController.isAttached()) {
            AbkController.sAudioController.onIndexChange(index);
        }
    }

    @Override
    public void onProgressChanged(int time) {
        if (AbkController.sAudioController != null && AbkController.sAudioController.isAttached()) {
            AbkController.sAudioController.onProgressChange(time);
        }
    }

    @Override
    public void onStatusChanged(PlayerStatus playerStatus) {
        // PLAYING sets session state 3 and activates the session, PAUSE or COMPLETE set state 2,
        // and IDLE only deactivates it; any other status leaves the session untouched.
        if (playerStatus == PlayerStatus.PREPARED) {
            controller.updataMediaSessionManager();
        } else if (playerStatus == PlayerStatus.PLAYING) {
            if (controller.mMediaSessionManager != null) {
                controller.mMediaSessionManager.setPlaybackState(3);
                controller.mMediaSessionManager.setActive(true);
            }
        } else if (playerStatus == PlayerStatus.PAUSE || playerStatus == PlayerStatus.COMPLETE) {
            if (controller.mMediaSessionManager != null) {
                controller.mMediaSessionManager.setPlaybackState(2);
            }
        } else if (playerStatus == PlayerStatus.IDLE) {
            if (controller.mMediaSessionManager != null) {
                controller.mMediaSessionManager.setActive(false);
            }
        }

        if (AbkController.sAudioController != null && AbkController.sAudioController.isAttached()) {
            AbkController.sAudioController.refreshPlayView(playerStatus);

            if (AbkController.sAudioController.mAbkMenu != null) {
                AbkController.sAudioController.mAbkMenu.refreshMenu();
            }

            // The continue toast appears on the first PLAYING after a reading-position sync
            // reported a change; clearing the flag keeps it from appearing again.
            if (playerStatus == PlayerStatus.PLAYING && controller.mIsReadingPositionChanged) {
                controller.mIsReadingPositionChanged = false;
                DkToast.makeText(controller.getContext(), Strings.audio__audio_player_view__continue,
                        0).show();
            }
        } else if (AbkController.sAbkDialog != null && AbkController.sAbkDialog.isPlaying()) {
            if (playerStatus == PlayerStatus.PLAYING) {
                AbkController.sAbkDialog.resumeAnimation();
            } else if (playerStatus == PlayerStatus.PAUSE) {
                AbkController.sAbkDialog.pauseAnimation();
            } else if (playerStatus != PlayerStatus.PREPARING && playerStatus != PlayerStatus.PREPARED) {
                AbkController.sAbkDialog.stopAndRemove();
            }
        } else {
            // No player page or dialog is visible: pop up the audio dialog on the top activity
            Activity activity = DkApp.get().getTopActivity();
            if (activity != null) {
                ReaderFeature feature = ManagedContext.from(activity).queryFeature(ReaderFeature.class);
                if (feature != null && playerStatus == PlayerStatus.PLAYING) {
                    feature.showAudioDialog();
                }
            }
        }
    }

    @Override
    public void onQueueLoadFailed(Playlist audioQueue) {
        // Each queue load failure is logged as an error under the "abk" tag, whatever its cause.
        DiagnosticLogger.get().log(LogLevel.ERROR, "abk", "purchase state error");

        if (AbkController.sAbkDialog != null && AbkController.sAbkDialog.isPlaying()) {
            AbkController.sAbkDialog.stopAndRemove();
        }

        // The message is chosen in order: no network first, then a resource error. Otherwise the
        // failure is treated as needing purchase, and the purchase dialog opens for the queue's
        // book and index.
        if (AbkController.sAudioController != null && AbkController.sAudioController.isAttached()) {
            controller.updataMediaSessionManager();

            if (!NetworkState.get().isConnected()) {
                DkToast.makeText(controller.getContext(), Strings.report_no_network_error, 0)
                        .show();
            } else if (audioQueue.hasResourceError()) {
                DkToast.makeText(controller.getContext(), Strings.abk__get_book_resource_uri__fail,
                        0).show();
            } else {
                AbkController.sAudioController.showAbkPurchaseDialog(audioQueue.book, audioQueue.index);
            }
        }
    }

    @Override
    public void onError(AbkPlayerError error) {
        if (AbkController.sAbkDialog != null && AbkController.sAbkDialog.isPlaying()) {
            AbkController.sAbkDialog.stopAndRemove();
        }
    }

    @Override
    public void onRunRequested(Runnable runnable) {
        // The prompt is shown on the top activity; TrafficDialogCallback runs the runnable only if
        // the user confirms.
        PromptDialog dialog = new PromptDialog(DkApp.get().getTopActivity());
        dialog.setTitle(Strings.audio__audio_player_view__listen_prompt);
        dialog.setOkLabel(Strings.general__shared__continue);
        dialog.setNoLabel(Strings.general__shared__cancel);
        dialog.setCancelOnTouchOutside(true);
        dialog.open(new TrafficDialogCallback(this, runnable));
    }

    @Override
    public void onDownloadProgressChanged(int secondaryProgress) {
        if (AbkController.sAudioController != null && AbkController.sAudioController.isAttached()) {
            // Download progress becomes the seek bar's secondary progress, which
            // SeekerProgressDrawable reads as a percentage.
            AbkController.sAudioController.mSeekerView.setSecondaryProgress(secondaryProgress);
        }
    }
}
