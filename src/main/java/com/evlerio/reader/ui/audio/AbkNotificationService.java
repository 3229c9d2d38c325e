/*
 * Runs the ongoing playback notification for the current audio book. onCreate stops at once when
 * there is no player or no current book. Otherwise it builds a notification from a custom
 * RemoteViews layout, fills in the title, author and cover, binds five buttons to PendingIntents
 * that restart this same service with distinct actions, picks colors that contrast with the system
 * style and posts the result under id 1. onStartCommand turns those actions into AudioPlayer
 * requests, refreshBookInfo redraws the book details when the player switches books, and onUnbind
 * stops the service and removes the notification.
 */
package com.evlerio.reader.ui.audio;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evlerio.base.R;
import com.evlerio.reader.DkApp;
import com.evlerio.reader.domain.audio.AudioPlayer;
import com.evlerio.reader.domain.bookshelf.Book;

public class AbkNotificationService extends Service {

    /**
     * Id of the book whose details the notification shows. refreshBookInfo compares against it to
     * skip redraws for the same book, and it is put into the content link when launcherMode is
     * false.
     */
    private String bookId = "";

    /**
     * Created once in onCreate and left null when onCreate stops early, which is why
     * updateNotification, updateContentIntent and refreshBookInfo check for null.
     */
    RemoteViews remoteViews;
    Notification notification;
    /**
     * Chooses the tap target built in updateContentIntent and what STOP does: requestStop when
     * true, requestReset when false.
     */
    boolean launcherMode = true;

    @Override
    public void onCreate() {
        super.onCreate();
        AudioPlayer player = AudioPlayer.getInstance();

        // Nothing can be shown without a current book, so the service stops before any views or
        // intents are built.
        if (player == null || player.getCurrentBook() == null) {
            stopSelf();
            return;
        }

        Book book = player.getCurrentBook();
        bookId = book.getBookId();
        // Each button intent targets this service with its own action. Because the actions differ,
        // the five PendingIntents stay distinct even though all of them use request code 0.
        PendingIntent playPauseIntent = PendingIntent.getService(this, 0,
                new Intent(this, getClass())
                        .setAction("com.evlerio.reader.domain.abk.PAUSE"),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        PendingIntent playResumeIntent = PendingIntent.getService(this, 0,
                new Intent(this, getClass())
                        .setAction("com.evlerio.reader.domain.abk.RESUME"),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        PendingIntent closeIntent = PendingIntent.getService(this, 0,
                new Intent(this, getClass())
                        .setAction("com.evlerio.reader.domain.abk.STOP"),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent nextIntent = PendingIntent.getService(this, 0,
                new Intent(this, getClass())
                        .setAction("com.evlerio.reader.domain.abk.NEXT"),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent prevIntent = PendingIntent.getService(this, 0,
                new Intent(this, getClass())
                        .setAction("com.evlerio.reader.domain.abk.PREV"),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The layout is loaded from the app's own package name.
        remoteViews = new RemoteViews(DkApp.get().getPackageName(), R.layout.reading__abk_notification_view);

        // Since Android 8 a notification shows only in a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("abk", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // The channel id "abk" matches the channel created just above. setOngoing keeps the
        // notification from being swiped away.
        notification = new NotificationCompat.Builder(DkApp.get(), "abk")
                .setSmallIcon(R.drawable.mipush_small_notification)
                .setContent(remoteViews).setOngoing(true).build();
        // Called only after the notification exists, because updateContentIntent does nothing
        // while notification is null.
        updateContentIntent();

        remoteViews.setTextViewText(R.id.reading__abk_notification_view__title, String.format(DkApp.get().getString(R.string.general__shared__book_title_marks), book.getTitle()));

        //authorName
        String authorName = book.getExtraInfo().author;
        // The author from the extra info is preferred and book.getAuthor is the fallback; when
        // both are empty the author row is hidden.
        if (TextUtils.isEmpty(authorName)) {
            authorName = book.getAuthor();
        }
        if (!TextUtils.isEmpty(authorName)) {
            remoteViews.setTextViewText(R.id.reading__abk_notification_view__author,
                    String.format(DkApp.get().getString(R.string.audio__abk_notification_view__author),
                            authorName));
        } else {
            remoteViews.setViewVisibility(R.id.reading__abk_notification_view__author, View.GONE);
        }

        // The cover loads asynchronously and shows the small notification icon until then;
        // NotificationIconTarget receives the bitmap together with this service.
        Glide.with(DkApp.get().getApplicationContext())
                .load(book.getCoverUri())
                .asBitmap()
                .placeholder(R.drawable.mipush_small_notification).into(new NotificationIconTarget(this));

        remoteViews.setOnClickPendingIntent(R.id.reading__abk_notification_view__pause, playPauseIntent);
        remoteViews.setOnClickPendingIntent(R.id.reading__abk_notification_view__resume, playResumeIntent);
        remoteViews.setOnClickPendingIntent(R.id.reading__abk_notification_view__close, closeIntent);
        remoteViews.setOnClickPendingIntent(R.id.reading__abk_notification_view__next, nextIntent);
        remoteViews.setOnClickPendingIntent(R.id.reading__abk_notification_view__prev, prevIntent);

        // pick text colors and icons that contrast with the system notification style
        if (isDarkBackground(getDefaultTextColor())) {
            // The _dark colors and icons are used when the default title text color measures below
            // 186 in isDarkBackground.
            remoteViews.setTextColor(R.id.reading__abk_notification_view__title, getResources().getColor(R.color.reading__tts_notification_view__text_main_dark));
            remoteViews.setTextColor(R.id.reading__abk_notification_view__author, getResources().getColor(R.color.reading__tts_notification_view__text_secondary_dark));
            remoteViews.setImageViewResource(R.id.reading__abk_notification_view__resume, R.drawable.reading__tts_notification_view__resume_dark);
            remoteViews.setImageViewResource(R.id.reading__abk_notification_view__pause, R.drawable.reading__tts_notification_view__pause_dark);
            remoteViews.setImageViewResource(R.id.reading__abk_notification_view__close, R.drawable.reading__tts_notification_view__close_dark);
            remoteViews.setImageViewResource(R.id.reading__abk_notification_view__next, R.drawable.reading__abk_notification_view__next_dark);
            remoteViews.setImageViewResource(R.id.reading__abk_notification_view__prev, R.drawable.reading__abk_notification_view__prev_dark);
        } else {
            remoteViews.setTextColor(R.id.reading__abk_notification_view__title, getResources().getColor(R.color.reading__tts_notification_view__text_main_light));
            remoteViews.setTextColor(R.id.reading__abk_notification_view__author, getResources().getColor(R.color.reading__tts_notification_view__text_secondary_light));
            remoteViews.setImageViewResource(R.id.reading__abk_notification_view__resume, R.drawable.reading__tts_notification_view__resume_light);
            remoteViews.setImageViewResource(R.id.reading__abk_notification_view__pause, R.drawable.reading__tts_notification_view__pause_light);
            remoteViews.setImageViewResource(R.id.reading__abk_notification_view__close, R.drawable.reading__tts_notification_view__close_light);
            remoteViews.setImageViewResource(R.id.reading__abk_notification_view__next, R.drawable.reading__abk_notification_view__next_light);
            remoteViews.setImageViewResource(R.id.reading__abk_notification_view__prev, R.drawable.reading__abk_notification_view__prev_light);
        }
        // Posted last, so the first display already carries the text, intents and colors.
        updateNotification();
    }


    /**
     * Reposts the same notification object under id 1, which replaces the one already shown.
     * Changes made to remoteViews or contentIntent appear only after this call.
     */
    final void updateNotification() {
        if (notification != null) {
            NotificationManager notificationManager =
                    (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);
            if (notificationManager != null)
                notificationManager.notify(1, notification);
        }
    }

    private boolean isDarkBackground(int textColor) {
        // The weights add up to 1, so the result runs from 0 to 255. For example, black (0,0,0)
        // gives 0 and counts as dark, and white (255,255,255) gives 255 and does not.
        double luminance = 0.299 * Color.red(textColor) + 0.587 * Color.green(textColor) + 0.114 * Color.blue(textColor);
        return (luminance < 186);
    }

    // reads the title text color of a default notification to detect the system notification style
    private int getDefaultTextColor() {
        int color;
        // Any failure while building, inflating or reading the default layout falls back to black.
        // isDarkBackground treats black as dark.
        try {
            Notification notification = new NotificationCompat.Builder(this).build();

            ViewGroup group = (ViewGroup) notification.contentView.apply(this, new LinearLayout(this));

            TextView title = (TextView) group.findViewById(android.R.id.title);
            color = title.getCurrentTextColor();

        } catch (Throwable t) {
            color = getResources().getColor(android.R.color.black);
        }
        return color;
    }

    /**
     * Does nothing when there is no player or current book, or when onCreate did not build the
     * views. It only redraws when the player's book id differs from bookId.
     */
    final void refreshBookInfo() {
        AudioPlayer player = AudioPlayer.getInstance();

        if (player == null || player.getCurrentBook() == null || notification == null || remoteViews == null) {
            return;
        }

        Book book = player.getCurrentBook();
        //如果当前没有显示该书籍信息，则重置信息
        if (!book.getBookId().equals(bookId)) {
            bookId = book.getBookId();
            // Rebuilt because the non-launcher link carries the new bookId.
            updateContentIntent();
            remoteViews.setTextViewText(R.id.reading__abk_notification_view__title, String.format(DkApp.get().getString(R.string.general__shared__book_title_marks), book.getTitle()));
            //authorName
            String authorName = book.getExtraInfo().author;
            if (TextUtils.isEmpty(authorName)) {
                authorName = book.getAuthor();
            }
            if (!TextUtils.isEmpty(authorName)) {
                // Visibility is restored explicitly because an earlier book without an author may
                // have set this row to GONE.
                remoteViews.setViewVisibility(R.id.reading__abk_notification_view__author, View.VISIBLE);
                remoteViews.setTextViewText(R.id.reading__abk_notification_view__author,
                        String.format(DkApp.get().getString(R.string.audio__abk_notification_view__author),
                                authorName));
            } else {
                remoteViews.setViewVisibility(R.id.reading__abk_notification_view__author, View.GONE);
            }
            // Loads the new book's cover in place of the old one.
            Glide.with(DkApp.get().getApplicationContext())
                    .load(book.getCoverUri())
                    .asBitmap()
                    .placeholder(R.drawable.mipush_small_notification).into(new NotificationIconTarget(this));
        }
    }

    /**
     * Cover image reference; onUnbind drops it.
     */
    Bitmap coverBitmap;

    /**
     * launcherMode opens the main activity as the launcher would. Otherwise it opens a
     * evlerio-reader bookshelf link carrying bookId. Request code 0 and flags 0 are reused on every
     * call.
     */
    final void updateContentIntent() {
        if (notification != null) {
            Intent intent;
            if (launcherMode) {
                intent = new Intent(this, DkApp.get().getMainActivityClass())
                        .setAction(Intent.ACTION_MAIN)
                        .addCategory(Intent.CATEGORY_LAUNCHER)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            } else {
                intent = new Intent(this, DkApp.get().getMainActivityClass())
                        .setAction(Intent.ACTION_VIEW)
                        .setData(Uri.parse("evlerio-reader://bookshelf/open?book_id=" + bookId))
                        .addCategory(Intent.CATEGORY_LAUNCHER)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            }
            // This only replaces contentIntent on the existing notification object; the system
            // sees the change once updateNotification reposts it.
            notification.contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or an empty action is ignored, and the service keeps running.
        if (intent != null) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                AudioPlayer player = AudioPlayer.getInstance();
                // With no player left there is nothing to control, so the service stops itself.
                if (player == null) {
                    stopSelf();
                } else if (TextUtils.equals(action, "com.evlerio.reader.domain.abk.START")) {
                    player.requestResume();
                } else if (TextUtils.equals(action, "com.evlerio.reader.domain.abk.PAUSE")) {
                    player.requestPause();
                } else if (TextUtils.equals(action, "com.evlerio.reader.domain.abk.RESUME")) {
                    player.requestResume();
                } else if (TextUtils.equals(action, "com.evlerio.reader.domain.abk.STOP")) {
                    if (launcherMode)
                        player.requestStop();
                    else
                        player.requestReset();
                } else if (TextUtils.equals(action, "com.evlerio.reader.domain.abk.NEXT")) {
                    player.playNext();
                } else if (TextUtils.equals(action, "com.evlerio.reader.domain.abk.PREV")) {
                    player.playPrevious();
                }
            }
        }

        // START_NOT_STICKY: if the system kills the service, it is not recreated until something
        // starts it again.
        return START_NOT_STICKY;
    }

    /**
     * Built when the field is initialized, with this service and the app instance, and returned to
     * every binder.
     */
    private NotificationBinder binder = new NotificationBinder(this, DkApp.get());

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Unbinding ends the service. cancel(1) matches the id used in notify, and the cover
        // reference is released.
        stopSelf();
        NotificationManager notificationManager =
                (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);
        if (notificationManager != null)
            notificationManager.cancel(1);
        if (coverBitmap != null) {
            coverBitmap = null;
        }
        return super.onUnbind(intent);
    }

}
