/*
 * Runs the audio book player page, with a native header and player panel stacked over a store
 * detail page loaded in the inherited web view. One shared controller is kept in a static field,
 * and createAudioPage reuses it across books, saving or tearing down the old book's state when the
 * uuid changes. Each attach calls initPlay, which picks the book from the player, the ready book,
 * the bookshelf or a store detail fetch. Player, media session and purchase callbacks then flow
 * back into the refresh methods. On detach, a playing book carries on in the floating view;
 * otherwise progress is saved and the player stopped.
 */
package com.evlerio.reader.ui.audio;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evlerio.core.app.ViewContext;
import com.evlerio.core.sys.MediaSessionManager.MediaSessionController;
import com.evlerio.core.sys.MediaSessionManager.TrackInfo;
import com.evlerio.core.sys.IdleQueue;
import com.evlerio.core.sys.TaskRunner;
import com.evlerio.core.sys.ValueSetter;
import com.evlerio.reader.ui.general.web.DkWebView;
import com.evlerio.core.ui.LinearScrollView;
import com.evlerio.core.ui.Scrollable;
import com.evlerio.core.ui.ViewUtils;
import com.evlerio.res.R;
import com.evlerio.reader.DkApp;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.common.webservices.evlerio.StoreConfig;
import com.evlerio.reader.domain.account.oauth.ThirdWeiXin;
import com.evlerio.reader.domain.audio.AudioPlayer;
import com.evlerio.reader.domain.audio.PlaylistBuilder;
import com.evlerio.reader.domain.audio.PlayerListener;
import com.evlerio.reader.domain.audio.PlayerStatus;
import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.domain.bookshelf.BookChapter;
import com.evlerio.reader.domain.bookshelf.BookshelfItem;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.domain.cloud.CloudFictionsListener;
import com.evlerio.reader.domain.cloud.CloudProgressManager;
import com.evlerio.reader.domain.cloud.DkCloudStoreBook;
import com.evlerio.reader.domain.cloud.DkUserPurchasedFictionsManager;
import com.evlerio.reader.domain.store.StoreManager;
import com.evlerio.reader.ui.ThemeFeature;
import com.evlerio.reader.ui.general.MaskedDrawable;
import com.evlerio.reader.ui.general.web.StorePageController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class AbkController extends StorePageController implements CloudFictionsListener {
    /** The one player page, kept across books. */
    static AbkController sAudioController = null;
    /** The floating player shown while the page is away. */
    static AudioFloatView sAbkDialog = null;
    /**
     * Url waiting behind an about:blank load; onPageFinished loads it once the blank page
     * finishes, then clears it.
     */
    private String mReloadUrl;
    /**
     * Purchase UI data keyed by chapter index; a present, non-null entry lets
     * showAbkPurchaseDialog skip the server request.
     */
    private final HashMap<Integer, JSONObject> mServerInfoes = new HashMap<>();
    /**
     * Formats a millisecond count as minutes and seconds only, so whole hours never show.
     */
    final SimpleDateFormat minuteFormat = new SimpleDateFormat("mm:ss");
    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private PlayerListener mAbkPlayerCallback = null;
    /**
     * Set only by the Book overload of createAudioPage; initPlay plays it when its uuid matches
     * mBookUuid.
     */
    private Book mReadyToPlayBook = null;
    /**
     * Recycled and cleared in createAudioPage whenever the page switches to a different book.
     */
    Bitmap mBlurBitmap = null;
    /**
     * Empty until the first createAudioPage call; while empty, that call skips the switch-book
     * teardown.
     */
    private String mBookUuid = "";
    private String mDetailUrl = "";
    /**
     * Reset to false in createAudioPage each time the uuid changes.
     */
    boolean mIsReadingPositionSynced = false;
    ChapterNotPurchasedView mAbkPurchaseController = null;
    MediaSessionController mMediaSessionManager = null;
    boolean mLightStatusBar = false;
    /**
     * Makes onBack act once per visit; onDetachFromStub resets it.
     */
    private boolean mQuit = false;
    boolean mAutoPayNextTime = true;
    AbkMenuView mAbkMenu = null;
    boolean mIsReadingPositionChanged = false;
    /**
     * Created on the first PREPARING status and then restarted or cancelled, never rebuilt.
     */
    private ObjectAnimator mLoadingAnimator = null;
    /**
     * Player singleton shared by the page, the floating view and the media session.
     */
    final AudioPlayer mPlayer = AudioPlayer.getInstance();
    /**
     * Field initializers run right after the super constructor and before the constructor body, so
     * these views must already exist in the content view at that point.
     */
    final LinearScrollView mContentView = (LinearScrollView) findViewById(R.id.audio__audio_player_view__audio_content_view);
    final LinearLayout mPlayerView = (LinearLayout) findViewById(R.id.audio__audio_player_view__audio_panel);
    final FrameLayout mHeaderView;
    final TextView mHeaderTextView;
    private final View mCopyRightView;
    final TextView mTitleView;
    private final TextView mAuthorView;
    private final TextView mCasterView;
    final TextView mSerialStatusView;
    private final TextView mListenerView;
    private final TextView mAddBookshelfView;
    private final View mPlayBgView;
    private final ImageView mPlayImgView;
    private final TextView mCurrentPositionView;
    private final TextView mTotalLengthView;
    private final View mPrevView;
    private final View mNextView;
    private final View mTimerView;
    private final View mSpeedView;
    private final TextView mTimerDesView;
    private final TextView mSpeedHintView;
    private final TextView mSpeedDesView;
    final ImageView mCoverView;
    final View mPurchaseContainer;
    private final TextView mPurchaseHintView;
    private final TextView mPurchaseView;
    final SeekBar mSeekerView;

    public AbkController(ViewContext viewContext) {
        super(viewContext);
        mWebView.setWebViewType(1);
        mWebView.setVerticalOverScrollMode(Scrollable.OverScrollMode.NEVER);
        // Inflated with no parent, then added across the full width (-1) at the theme's page
        // header height.
        mHeaderView = (FrameLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.audio__audio_player_header_view, null, false);
        int pageHeaderHeight = getContext().queryFeature(ThemeFeature.class).getTheme().getPageHeaderHeight();
        ((ViewGroup) getContentView()).addView(mHeaderView, new ViewGroup.LayoutParams(-1, pageHeaderHeight));
        View closeView = mHeaderView.findViewById(R.id.audio__audio_player_view__close);
        View shareView = mHeaderView.findViewById(R.id.audio__audio_player_view__share);
        Drawable closeDrawable = getDrawable(R.drawable.audio__audio_player_view__close);
        Drawable shareDrawable = getDrawable(R.drawable.audio__audio_player_view__share);
        // Both icon drawables are also handed to the scroll listener at the end, so scrolling can
        // restyle them.
        HeaderIconDrawable closeIcon = new HeaderIconDrawable(this, closeDrawable);
        ShareIconDrawable shareIcon = new ShareIconDrawable(this, shareView, shareDrawable);
        closeView.setOnClickListener(new BackClickListener(this));
        closeView.setBackgroundDrawable(closeIcon);
        shareView.setOnClickListener(new ShareClickListener(this));
        shareView.setBackgroundDrawable(shareIcon);
        // Value 4 makes the share button invisible while it keeps its layout space.
        if (!ThirdWeiXin.isWeiXinInstalled(getContext())) {
            shareView.setVisibility(4);
        }
        mHeaderTextView = (TextView) mHeaderView.findViewById(R.id.audio__audio_player_view__title);
        // Header starts fully transparent over the content.
        mHeaderView.setBackgroundColor(0);
        mCopyRightView = findViewById(R.id.audio__audio_player_view__copyright);
        mTitleView = (TextView) findViewById(R.id.audio__audio_player_view__audio_title);
        mAuthorView = (TextView) findViewById(R.id.audio__audio_player_view__audio_author);
        mCasterView = (TextView) findViewById(R.id.audio__audio_player_view__audio_caster);
        mSerialStatusView = (TextView) findViewById(R.id.audio__audio_player_view__audio_serial_status);
        mListenerView = (TextView) findViewById(R.id.audio__audio_player_view__listener);
        findViewById(R.id.audio__audio_player_view__menu).setOnClickListener(new MenuClickListener(this));
        mAddBookshelfView = (TextView) findViewById(R.id.audio__audio_player_view__add_bookshelf);
        mAddBookshelfView.setOnClickListener(new AddBookshelfClickListener(this));
        findViewById(R.id.audio__audio_player_view__audio_play).setOnClickListener(new PlayToggleClickListener(this));
        mPlayBgView = findViewById(R.id.audio__audio_player_view__audio_play_loading);
        mPlayImgView = (ImageView) findViewById(R.id.audio__audio_player_view__audio_play_img);
        mCurrentPositionView = (TextView) findViewById(R.id.audio__audio_player_view__audio_current_position);
        mTotalLengthView = (TextView) findViewById(R.id.audio__audio_player_view__audio_total_length);
        mPrevView = findViewById(R.id.audio__audio_player_view__audio_prev);
        mPrevView.setOnClickListener(new PreviousClickListener(this));
        mNextView = findViewById(R.id.audio__audio_player_view__audio_next);
        mNextView.setOnClickListener(new NextClickListener(this));
        mTimerView = findViewById(R.id.audio__audio_player_view__audio_timer);
        mTimerView.setOnClickListener(new TimerClickListener(this));
        mSpeedView = findViewById(R.id.audio__audio_player_view__audio_speed);
        mSpeedView.setOnClickListener(new SpeedClickListener(this));
        mTimerDesView = (TextView) findViewById(R.id.audio__audio_player_view__audio_timer_des);
        mSpeedHintView = (TextView) findViewById(R.id.audio__audio_player_view__audio_speed_hint);
        mSpeedDesView = (TextView) findViewById(R.id.audio__audio_player_view__audio_speed_des);
        mCoverView = (ImageView) findViewById(R.id.audio__audio_player_view__audio_cover);
        mPurchaseContainer = findViewById(R.id.audio__audio_player_view__purchase_container);
        mPurchaseHintView = (TextView) findViewById(R.id.audio__audio_player_view__purchase_hint);
        mPurchaseView = (TextView) findViewById(R.id.audio__audio_player_view__purchase);
        mPlayerView.setBackground(genDefaultDrawable());
        mSeekerView = (SeekBar) findViewById(R.id.audio__audio_player_view__audio_seeker);
        Drawable thumbDrawable = getDrawable(R.drawable.audio__audio_player_view__thumb);
        // Each side gets half the thumb's width so the thumb is not clipped at either end; a 40 px
        // thumb gives 20 px on each side.
        mSeekerView.setPadding(thumbDrawable.getIntrinsicWidth() / 2, 0, thumbDrawable.getIntrinsicWidth() / 2, 0);
        // The track is drawn by a custom background drawable built around the thumb.
        mSeekerView.setBackground(new SeekerProgressDrawable(this, thumbDrawable));
        mSeekerView.setOnSeekBarChangeListener(new SeekBarProgressListener(this));
        mContentView.setOnScrollListener(new ScrollBoundsListener(this, closeIcon, shareIcon));
    }

    /**
     * Goes through the uuid overload with no detail url, so a default detail url is built, then
     * stores the book so initPlay can start it without a bookshelf lookup.
     */
    public static AbkController createAudioPage(ViewContext viewContext, Book mReadyToPlayBook) {
        sAudioController = createAudioPage(viewContext, mReadyToPlayBook.getBookUuid(), null);
        sAudioController.mReadyToPlayBook = mReadyToPlayBook;
        return sAudioController;
    }

    /**
     * Returns the one shared controller, creating it on first use. On a book change, an attached
     * page keeps its instance and saves the current book's progress. A detached page is closed
     * instead, which stops the player, releases the session and destroys the web view, and a fresh
     * controller replaces it.
     */
    public static AbkController createAudioPage(ViewContext viewContext, String mBookUuid, String mDetailUrl) {
        if (sAudioController == null) {
            sAudioController = new AbkController(viewContext);
        }
        if (!TextUtils.isEmpty(sAudioController.mBookUuid) && !sAudioController.mBookUuid.equals(mBookUuid)) {
            if (sAudioController.mBlurBitmap != null) {
                sAudioController.mBlurBitmap.recycle();
                sAudioController.mBlurBitmap = null;
            }
            if (sAudioController.isAttached()) {
                if (sAudioController.mPlayer != null && sAudioController.mPlayer.getCurrentBook() != null) {
                    sAudioController.mPlayer.getCurrentBook().flushChanges();
                }
                sAudioController.saveReadingPosition();
            } else {
                sAudioController.close();
                sAudioController = new AbkController(viewContext);
            }
        }
        if (!TextUtils.equals(sAudioController.mBookUuid, mBookUuid)) {
            // A new book's position is synced once again.
            sAudioController.mIsReadingPositionSynced = false;
        }
        sAudioController.mBookUuid = mBookUuid;
        // Without a detail url, one is built from the uuid.
        if (!TextUtils.isEmpty(mDetailUrl)) {
            sAudioController.mDetailUrl = mDetailUrl;
        } else {
            sAudioController.mDetailUrl = ServiceUrls.get().buildDetailUrl("0", 9, mBookUuid, null);
        }
        // The page now shows the player, so a playing floating view is stopped and removed.
        if (sAbkDialog != null && sAbkDialog.isPlaying()) {
            sAbkDialog.stopAndRemove();
        }
        return sAudioController;
    }

    /**
     * Stops and removes a playing floating view before replacing the static reference; an old view
     * that is not playing is only dropped from the reference.
     */
    public static AudioFloatView createAbkDialog(Context context) {
        if (sAbkDialog != null && sAbkDialog.isPlaying()) {
            sAbkDialog.stopAndRemove();
        }
        sAbkDialog = new AudioFloatView(context);
        return sAbkDialog;
    }

    /**
     * Left empty; onPageFinished hides the web area instead when checkPageError reports an error.
     */
    @Override
    protected void webPageError(boolean pageError) {
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.audio__audio_player_view);
    }

    @Override
    public void onPageFinished(DkWebView webView, String url) {
        super.onPageFinished(webView, url);
        // Completes reloadUrl's two steps: the finished blank page triggers the pending url, and
        // clearing it keeps later blank loads from reloading again.
        if (!TextUtils.isEmpty(mReloadUrl) && TextUtils.equals(url, "about:blank")) {
            loadUrl(mReloadUrl);
            mReloadUrl = null;
        }
        mWebView.setPullDownRefreshEnabled(false);
        // 8 hides the web area without keeping its space; 0 shows it.
        if (checkPageError()) {
            mWebRootView.setVisibility(8);
        } else {
            mWebRootView.setVisibility(0);
        }
    }

    // Loads a blank page first; the pending url is loaded once the blank page has finished.
    private void reloadUrl(String mReloadUrl) {
        this.mReloadUrl = mReloadUrl;
        mWebView.loadUrl("about:blank");
    }

    /**
     * The player listener and media session are each created only when missing, so repeated
     * attaches reuse them. initPlay then starts or resumes the book, and notification options and
     * the purchase listener are switched on; onDetachFromStub switches both off.
     */
    @Override
    protected void onAttachToStub() {
        super.onAttachToStub();
        if (mAbkPlayerCallback == null) {
            mAbkPlayerCallback = new PlayerEventListener(this);
            mPlayer.setListener(mAbkPlayerCallback);
        }
        if (mMediaSessionManager == null) {
            mMediaSessionManager = new MediaSessionController(getContext());
            mMediaSessionManager.setListener(new MediaSessionCallback(this));
        }
        initPlay();
        NotificationBinder notificationService = mPlayer.getNotificationService();
        if (notificationService != null) {
            notificationService.enableOption();
        }
        DkUserPurchasedFictionsManager.getInstance().addListener(this);
        getContext().queryFeature(ReaderFeature.class).addSystemUiConditioner(this);
    }

    /**
     * Builds track data from the current book and its chapter at the clamped queue index. The
     * cover is loaded asynchronously, and the trackInfo object goes to the bitmap target. The
     * player must have a current book, because it is dereferenced without a check.
     */
    final void updataMediaSessionManager() {
        if (mMediaSessionManager != null) {
            BookChapter chapter = (BookChapter) mPlayer.getCurrentBook().getChapters()
                    .get(getCurrentIndex(mPlayer.getCurrentBook()));
            TrackInfo trackInfo = new TrackInfo();
            Book currentBook = mPlayer.getCurrentBook();
            trackInfo.artist = currentBook.getAuthor();
            trackInfo.album = currentBook.getTitle();
            trackInfo.duration = mPlayer.getDuration();
            trackInfo.title = chapter.title;
            Glide.with(DkApp.get()).load(AudioPlayer.getInstance().getCurrentBook().getCoverUri()).asBitmap()
                    .placeholder(R.drawable.audio__audio_background__placeholder)
                    .into(new CoverBitmapTarget(this, trackInfo));
        }
    }

    /**
     * Resets the panel for a newly queued chapter; unlike getCurrentIndex, the index is used
     * without clamping.
     */
    final void onIndexChange(int index) {
        refreshPrevNextView();
        BookChapter chapter = (BookChapter) mPlayer.getCurrentBook().getChapters().get(index);
        mTitleView.setText(chapter.title);
        // The formatter takes milliseconds and the duration is in seconds. For example 125 s shows as
        // 02:05, and whole hours are dropped.
        mCurrentPositionView.setText(minuteFormat.format(Integer.valueOf(0)));
        mTotalLengthView.setText(minuteFormat.format(Long.valueOf(chapter.duration * 1000L)));
        // Moves the seek bar back to the start for the new chapter.
        mSeekerView.setProgress(0);
        refreshPurchaseView(mPlayer.getCurrentBook());
    }

    /**
     * Sends the player's duration and position straight to the formatter, which reads numbers as
     * milliseconds. At progress 100 it shows the full duration rather than the position, so the
     * end of a chapter reads as complete.
     */
    final void onProgressChange(int progress) {
        mSeekerView.setProgress(progress);
        mCurrentPositionView.setText(minuteFormat.format(
                Integer.valueOf(progress == 100 ? mPlayer.getDuration() : mPlayer.getCurrentPosition())));
        mTotalLengthView.setText(minuteFormat.format(Integer.valueOf(mPlayer.getDuration())));
    }

    /**
     * Sizes the web area to the height reported by the page plus 10 dp, hiding it when the height
     * is zero or less. At a density of 3, a height of 300 gives dip2px(310) = 930 px. Layout
     * params are reset only when the pixel height differs.
     */
    @Override
    public void onPageHeightChange(int height) {
        if (height <= 0) {
            mWebRootView.setVisibility(8);
        } else {
            mWebRootView.setVisibility(0);
            ViewGroup.LayoutParams layoutParams = mWebRootView.getLayoutParams();
            int pixelHeight = ViewUtils.dip2px(getContext(), height + 10);
            if (layoutParams.height != pixelHeight) {
                layoutParams.height = pixelHeight;
                mWebRootView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Flushes and releases the current book in both cases. If audio is still playing, the floating
     * view is shown and playback goes on. Otherwise progress is saved, the player is stopped and
     * the media session released, and a temporary book, one not on the bookshelf, is discarded.
     */
    @Override
    protected void onDetachFromStub() {
        super.onDetachFromStub();
        mQuit = false;
        DkUserPurchasedFictionsManager.getInstance().removeListener(this);
        NotificationBinder notificationService = mPlayer.getNotificationService();
        if (notificationService != null) {
            notificationService.disableOption();
        }
        Book currentBook = mPlayer.getCurrentBook();
        if (currentBook != null) {
            currentBook.flushChanges();
            currentBook.releaseResources();
        }
        if (mPlayer.isPlaying()) {
            getContext().queryFeature(ReaderFeature.class).showAudioDialog();
        } else {
            saveReadingPosition();
            stopPlay();
            removeMediaSession();
            if (currentBook != null && currentBook.isTemporary()) {
                currentBook.discard();
            }
        }
    }

    /**
     * The purchased state of the book is refreshed only on the first activation; the timer and
     * speed views are refreshed on every activation.
     */
    @Override
    protected void onActive(boolean firstTime) {
        super.onActive(firstTime);
        if (firstTime) {
            DkUserPurchasedFictionsManager.getInstance().updateBook(mBookUuid);
        }
        refreshTimer();
        refreshSpeedView();
    }

    /**
     * The setter is left untouched while the page is inactive.
     */
    @Override
    public void chooseStatusBarStyle(ValueSetter<Boolean> setter) {
        if (isActive()) {
            setter.setValue(Boolean.valueOf(mLightStatusBar));
        }
    }

    /**
     * Shows or hides the loading ring, then sets the play button image.
     */
    final void refreshPlayView(PlayerStatus status) {
        if (status == PlayerStatus.PREPARING) {
            mPlayBgView.setVisibility(0);
            // One ring animator is kept and restarted, so repeated PREPARING does not pile up endless animators.
            if (mLoadingAnimator == null) {
                // One turn of 360 degrees every 2000 ms at a steady rate; -1 repeats it without
                // end.
                PropertyValuesHolder holder = PropertyValuesHolder.ofFloat("rotation", 0.0F, 360.0F);
                mLoadingAnimator = ObjectAnimator.ofPropertyValuesHolder(mPlayBgView, holder).setDuration(2000L);
                mLoadingAnimator.setInterpolator(new LinearInterpolator());
                mLoadingAnimator.setRepeatCount(-1);
            }
            mLoadingAnimator.start();
        } else if (mPlayBgView.getVisibility() == 0) {
            mPlayBgView.setVisibility(4);
            if (mLoadingAnimator != null) {
                mLoadingAnimator.cancel();
            }
        }
        // The pause image shows only while PLAYING; every other status shows play.
        if (status == PlayerStatus.PLAYING) {
            mPlayImgView.setImageResource(R.drawable.audio__audio_player_view__audio_pause);
        } else {
            mPlayImgView.setImageResource(R.drawable.audio__audio_player_view__audio_play);
        }
    }

    /**
     * Below API 23, the speed control is greyed out with a fixed 1.0 label. Otherwise a speed
     * outside 0.75 to 2.0 is reset to 1.0 on the player. The label is the percent divided by 100,
     * so 1.25 gives percent 125 and shows as 1.25.
     */
    private void refreshSpeedView() {
        if (Build.VERSION.SDK_INT < 23) {
            mSpeedDesView.setTextColor(getResources().getColor(R.color.general__shared__cccccc));
            mSpeedHintView.setTextColor(getResources().getColor(R.color.general__shared__cccccc));
            mSpeedHintView.setText(String.valueOf(1.0F));
            mSpeedHintView.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.audio__audio_player_view__audio_speed_disabled));
        } else {
            float speed = mPlayer.getSpeed();
            int percent = (int) (100.0F * speed);
            if (speed < 0.75F || speed > 2.0F) {
                mPlayer.setSpeed(1.0F);
                speed = 1.0F;
            }
            String speedText = speed == 1.0F ? getString(R.string.audio__audio_player_view__speed_normal)
                    : String.format(getString(R.string.audio__audio_player_view__speed_custom),
                    String.valueOf(percent / 100.0));
            mSpeedDesView.setText(speedText);
            mSpeedHintView.setText(String.valueOf(percent / 100.0));
        }
    }

    private void refreshPrevNextView() {
        if (!mPlayer.hasPrevious()) {
            mPrevView.setEnabled(false);
        } else {
            mPrevView.setEnabled(true);
        }
        if (!mPlayer.hasNext()) {
            mNextView.setEnabled(false);
        } else {
            mNextView.setEnabled(true);
        }
    }

    // Cycles the speed 1.0 -> 1.25 -> 1.5 -> 2.0 -> 0.75 -> 1.0.
    final void setSpeed() {
        float defaultNext = 1.25F;
        if (Build.VERSION.SDK_INT < 23) {
            refreshSpeedView();
        } else {
            float speed = mPlayer.getSpeed();
            // Exact float comparisons: 1.25, 1.5, 2.0 and 0.75 are exactly representable, so a
            // speed set from this cycle matches, and any other value besides 1.0 falls back to
            // 1.0.
            float nextSpeed = speed != 1.0F ? speed == 1.25F ? 1.5F : speed == 1.5F ? 2.0F : speed == 2.0F ? 0.75F : 1.0F
                    : defaultNext;
            mPlayer.setSpeed(nextSpeed);
            refreshSpeedView();
        }
    }

    /**
     * Opens the sleep timer panel bound to this page.
     */
    final void setTimer() {
        new TimerPanel(this, getContext()).show();
    }

    /**
     * While the sleep deadline is still in the future and the page is active, shows the time left
     * and posts RefreshTimerTask after 1000 ms; with 90,000 ms left it shows 01:30. Once the
     * deadline passes, or the page is inactive, nothing more is posted and the plain timer label
     * returns.
     */
    final void refreshTimer() {
        if (isActive()) {
            if (mPlayer.getSleepDeadline() <= System.currentTimeMillis()) {
                mTimerDesView.setText(R.string.audio__audio_player_view__timer);
            } else {
                mTimerDesView.setText(minuteFormat.format(new Date(mPlayer.getSleepDeadline() - System.currentTimeMillis())));
                TaskRunner.postDelayed(new RefreshTimerTask(this), 1000L);
            }
        }
    }

    /**
     * The banner stays hidden unless the book is type 1 or 3, unpurchased, and its first chapter
     * is free. freeCount counts every chapter priced 0, not only those at the start. With prices
     * 0, 0, 5, 5, freeCount is 2: chapter index 1 gets the orange hint naming 2 free chapters, and
     * index 2 gets the red must-buy hint. The fade-in runs only when the banner is not already
     * visible.
     */
    final void refreshPurchaseView(Book book) {
        if (book != null) {
            if (book.getBookType() != 1 && book.getBookType() != 3 || book.isPurchased()) {
                mPurchaseContainer.setVisibility(4);
            } else {
                List<BookChapter> chapters = book.getChapters();
                if (!chapters.isEmpty() && chapters.get(0).price <= 0L) {
                    // Number of free chapters that can be heard before buying.
                    int freeCount = 0;
                    for (BookChapter chapter : chapters) {
                        freeCount = chapter.price == 0L ? freeCount + 1 : freeCount;
                    }
                    if (freeCount == 0) {
                        mPurchaseContainer.setVisibility(4);
                    } else {
                        if (getCurrentIndex(book) < freeCount) {
                            mPurchaseContainer.setBackgroundColor(Color.parseColor("#f2ff942b"));
                            mPurchaseView.setTextColor(Color.parseColor("#ff942b"));
                            mPurchaseHintView.setText(String.format(getString(R.string.audio__audio_player_view__purchase_hint),
                                    Integer.valueOf(freeCount)));
                        } else {
                            mPurchaseContainer.setBackgroundColor(Color.parseColor("#f2ff6e51"));
                            mPurchaseView.setTextColor(Color.parseColor("#ff6e51"));
                            mPurchaseHintView.setText(getString(R.string.audio__audio_player_view__need_purchase_hint));
                        }
                        mPurchaseView.setOnClickListener(new PurchaseClickListener(this, book));
                        if (mPurchaseContainer.getVisibility() != 0) {
                            ViewUtils.fadeIn(mPurchaseContainer, new ShowPurchaseContainerTask(this));
                        }
                    }
                } else {
                    mPurchaseContainer.setVisibility(4);
                }
            }
        }
    }

    /**
     * When the player already holds this book, an idle player starts it, a paused one resumes, and
     * a playing one only gets the pause image. The info is then refreshed, the book touched on the
     * bookshelf, and the content scrolled to the top. Otherwise the ready book, then a bookshelf
     * book, is started. Failing both, zero counts are shown while the store detail is fetched. The
     * detail page reloads only when its url differs from the current one.
     */
    public void initPlay() {
        Book currentBook = mPlayer.getCurrentBook();
        if (currentBook != null && currentBook.getBookUuid().equals(mBookUuid)) {
            if (!mPlayer.isPlaying() && !mPlayer.isPaused()) {
                startPlay(currentBook);
            } else {
                if (mPlayer.isPaused()) {
                    resumePlay();
                } else {
                    refreshPlayView(PlayerStatus.PLAYING);
                }
                refreshBookInfo(currentBook);
                BookshelfManager.getInstance().touchBook(currentBook);
                mContentView.scrollTo(0, 0);
            }
        } else if (mReadyToPlayBook != null && mReadyToPlayBook.getBookUuid().equals(mBookUuid)) {
            startPlay(mReadyToPlayBook);
        } else {
            BookshelfItem item = BookshelfManager.getInstance().findBook(mBookUuid);
            if (item != null && item instanceof Book) {
                startPlay((Book) item);
            } else {
                mSerialStatusView.setText(String.format(getString(R.string.audio__audio_player_view__serial_status_complete),
                        Integer.valueOf(0)));
                mListenerView.setText(String.format(getString(R.string.audio__audio_player_view__listener),
                        Integer.valueOf(0)));
                StoreManager.getInstance().fetchDetail(mBookUuid, false, new AudioBookDetailCallback(this));
            }
        }
        if (!TextUtils.equals(getCurrentUrl(), mDetailUrl)) {
            reloadUrl(mDetailUrl);
        }
    }

    /**
     * Shows the book's known info at once, then fetches its audio info asynchronously; a null book
     * is ignored.
     */
    final void startPlay(Book book) {
        if (book != null) {
            refreshBookInfo(book);
            book.fetchAudioInfo(new BookInfoCallback(this, book), getContext());
        }
    }

    private void refreshBookInfo(Book book) {
        mHeaderTextView.setText(book.getTitle());
        mCopyRightView.setVisibility(book.hasCopyright() ? 0 : 4);
        String author = book.getAuthor();
        if (TextUtils.isEmpty(author)) {
            mAuthorView.setVisibility(8);
        } else {
            mAuthorView.setVisibility(0);
            mAuthorView.setText(String.format(getString(R.string.audio__audio_player_view__author), author));
        }
        refreshAddBookshelfView(book);
        String caster = book.getAudioInfo().caster;
        if (TextUtils.isEmpty(caster)) {
            mCasterView.setVisibility(8);
        } else {
            mCasterView.setVisibility(0);
            mCasterView.setText(String.format(getString(R.string.audio__audio_player_view__caster), caster));
        }
        mSerialStatusView.setText(String.format(book.getAudioInfo().finished
                ? getString(R.string.audio__audio_player_view__serial_status_complete)
                : getString(R.string.audio__audio_player_view__serial_status_in_progress),
                Integer.valueOf(book.getChapterCount())));
        if (!TextUtils.equals(book.getAudioInfo().listenCount, "0") && !TextUtils.isEmpty(book.getAudioInfo().listenCount)) {
            mListenerView.setText(String.format(getString(R.string.audio__audio_player_view__listener),
                    book.getAudioInfo().listenCount));
        } else {
            mListenerView.setText("");
        }
        if (book.getChapters().size() > 0) {
            mTitleView.setText(((BookChapter) book.getChapters().get(getCurrentIndex(book))).title);
        } else {
            mTitleView.setText(book.getTitle());
        }
        Glide.with(getContext().getApplicationContext()).load(book.getCoverUri())
                .placeholder(R.drawable.audio__audio_player_view__placeholder).into(new CoverLoadTarget(this));
    }

    /**
     * A temporary item is not on the bookshelf yet, so it shows the add action at full opacity;
     * any other item shows the on-shelf state at half opacity. A null item is ignored.
     */
    final void refreshAddBookshelfView(BookshelfItem item) {
        if (item != null) {
            if (item.isTemporary()) {
                mAddBookshelfView.setText(R.string.audio__audio_player_view__add_bookshelf);
                mAddBookshelfView.setTextColor(Color.parseColor("#ed7d0f"));
                mAddBookshelfView.setCompoundDrawablesWithIntrinsicBounds(0,
                        R.drawable.audio__audio_player_view__add_bookshelf, 0, 0);
                mAddBookshelfView.setAlpha(1.0F);
            } else {
                mAddBookshelfView.setText(R.string.audio__audio_player_view__on_bookshelf);
                mAddBookshelfView.setTextColor(Color.parseColor("#8d8d8d"));
                mAddBookshelfView.setCompoundDrawablesWithIntrinsicBounds(0,
                        R.drawable.audio__audio_player_view__on_bookshelf, 0, 0);
                mAddBookshelfView.setAlpha(0.5F);
            }
        }
    }

    final Drawable genDefaultDrawable() {
        return new PlayerBackgroundDrawable(this);
    }

    /**
     * Paints the icon's shape in the given color by masking a solid color drawable with it, within
     * rect.
     */
    final void drawHeaderIcon(int color, Drawable drawable, Rect rect, Canvas canvas) {
        ColorDrawable colorDrawable = new ColorDrawable(color);
        MaskedDrawable maskedDrawable = new MaskedDrawable(colorDrawable);
        maskedDrawable.setMask(drawable);
        maskedDrawable.setBounds(rect);
        maskedDrawable.draw(canvas);
    }

    final Drawable genBackgroundDrawable() {
        return new BlurBackgroundDrawable(this);
    }

    /**
     * Clamps the player's queue index to 0 when it falls outside this book's chapters. For
     * example, -1, or 12 in a book of 10 chapters, both give 0.
     */
    final int getCurrentIndex(Book book) {
        int index = mPlayer.getQueueIndex();
        return index < 0 || index >= book.getChapters().size() ? 0 : index;
    }

    private void stopPlay() {
        mPlayer.requestStop();
    }

    final void pausePlay() {
        mPlayer.requestPause();
    }

    final void resumePlay() {
        mPlayer.requestResume();
    }

    /**
     * Always consumes back. The first press syncs progress to the cloud and requests detach; later
     * presses do nothing until onDetachFromStub resets mQuit.
     */
    @Override
    protected boolean onBack() {
        if (!mQuit) {
            mQuit = true;
            Book currentBook = mPlayer.getCurrentBook();
            if (currentBook != null) {
                CloudProgressManager.getInstance().syncReadingProgress(currentBook);
            }
            requestDetach();
        }
        return true;
    }

    private void removeMediaSession() {
        if (mMediaSessionManager != null) {
            mMediaSessionManager.release();
            // Nulled so the next onAttachToStub creates a new session.
            mMediaSessionManager = null;
        }
    }

    /**
     * When purchases change while a purchase view is attached, that view is detached and the book
     * is queued again from the chapter it was blocking.
     */
    @Override
    public void onCloudFictionsChanged() {
        if (mAbkPurchaseController != null && mAbkPurchaseController.isAttached()) {
            mAbkPurchaseController.requestDetach();
            mPlayer.playQueue(new PlaylistBuilder().setBook(mAbkPurchaseController.getBook())
                    .setIndex(mAbkPurchaseController.getChapterIndex()).build());
        }
    }

    @Override
    public void onCloudFictionsHided(String[] bookIds) {
    }

    @Override
    public void onCloudFictionsAdded(List<DkCloudStoreBook> list) {
    }

    /**
     * Full teardown. Clearing the callback makes a later attach register a new listener; after
     * mWebView.destroy the instance is replaced rather than reused.
     */
    public void close() {
        mAbkPlayerCallback = null;
        saveReadingPosition();
        stopPlay();
        removeMediaSession();
        mPlayer.clearListener();
        mWebView.destroy();
    }

    private void saveReadingPosition() {
        if (mPlayer != null) {
            mPlayer.saveProgress();
        }
    }

    /**
     * Reuses cached purchase data for the chapter index when present, otherwise asks the server
     * for it.
     */
    final void showAbkPurchaseDialog(Book book, int index) {
        if (mServerInfoes.containsKey(index) && mServerInfoes.get(index) != null) {
            showPurchaseUi(mServerInfoes.get(index), book, index);
        } else {
            getServerUi(book, index);
        }
    }

    /**
     * Opens a purchase info session with the default store config for the chapter at index; a null
     * book is skipped.
     */
    private void getServerUi(Book book, int index) {
        if (book != null) {
            BookChapter chapter = (BookChapter) book.getChapters().get(index);
            new PurchaseInfoSession(this, StoreConfig.DEFAULT, book, chapter, index).open();
        }
    }

    /**
     * Keeps at most one purchase view by detaching an attached older one first; the new view is
     * shown from an idle task once pending work is done. A null object is ignored.
     */
    final void showPurchaseUi(JSONObject object, Book book, int index) {
        if (object != null) {
            if (mAbkPurchaseController != null && mAbkPurchaseController.isAttached()) {
                mAbkPurchaseController.requestDetach();
            }
            mAbkPurchaseController = new ChapterNotPurchasedView(this, getContext(), book, index, object);
            IdleQueue.add(new PurchasePopupIdleTask(this));
        }
    }
}
