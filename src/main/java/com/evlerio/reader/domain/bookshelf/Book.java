package com.evlerio.reader.domain.bookshelf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.evlerio.core.sys.ResultCallback;
import com.evlerio.core.sys.TaskRunner;
import com.evlerio.core.sys.ValueHolder;
import com.evlerio.reader.DkApp;
import com.evlerio.reader.common.webservices.evlerio.CloudBookInfo;
import com.evlerio.reader.common.webservices.evlerio.DiscountInfo;
import com.evlerio.reader.domain.cloud.DkCloudReadingInfo;
import com.evlerio.reader.domain.cloud.DkCloudReadingProgress;
import com.evlerio.reader.domain.cloud.DkCloudStorage;
import com.evlerio.reader.domain.cloud.ReadingInfoAnnotationListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A readable or audio book on the shelf, with the place its reader stands at.
 */
public class Book extends BookshelfBook {
    BookPosition readingPosition = null;
    long mPositionTime = 0;
    DiscountInfo mDiscount = null;

    Book(BookshelfManager manager, String id, String parentId) {
        super(manager, id, parentId);
    }

    public BookPosition getReadingPosition() {
        return readingPosition;
    }

    public void setReadingPosition(BookPosition position) {
        readingPosition = position;
        mPositionTime = System.currentTimeMillis();
    }

    public BookFormat getFormat() {
        return BookFormat.of(getBookPath());
    }

    /** The discount the store gives the book now, or null. */
    public DiscountInfo getDiscountInfo() {
        return mDiscount;
    }

    public void setDiscountInfo(DiscountInfo discount) {
        mDiscount = discount;
    }

    /** When the discount ends, in seconds since 1970; 0 without one. */
    public long getDiscountEndTime() {
        return mDiscount == null ? 0 : mDiscount.endTime;
    }

    /** The percent taken off the price. */
    public int getDiscountPercent() {
        return mDiscount == null ? 0 : mDiscount.percent;
    }

    // An audio book's chapters and what its listener did, kept in the "audio_books" preferences
    /** What the audio service tells of an audio book beside its chapters. */
    public static class AudioInfo {
        public String caster = "";
        public boolean finished = false;
        public String listenCount = "";
    }

    private final AudioInfo mAudioInfo = new AudioInfo();
    private final List<BookChapter> mChapters = new ArrayList<>();
    private final BookInfo mBookInfo = new BookInfo(mId);
    private final CloudBookInfo mExtraInfo = new CloudBookInfo();
    private JSONObject mAudioJson = null;
    private BookProgress mProgress = null;
    private ReadingStats mReadingStats = new ReadingStats();
    private long mFinishTime = 0;
    private boolean mPurchased = false;
    private boolean mCopyright = true;
    private final Map<String, Boolean> mChapterPurchased = new HashMap<>();
    private ValueHolder<Boolean> mAutoPay = new ValueHolder<>();
    private boolean mAudioLoaded = false;

    private static SharedPreferences audioPrefs() {
        return DkApp.get().getSharedPreferences("audio_books", Context.MODE_PRIVATE);
    }

    /** Reads the saved audio state once, the first time any of it is asked for. */
    private synchronized void loadAudio() {
        if (mAudioLoaded) {
            return;
        }
        mAudioLoaded = true;
        String saved = audioPrefs().getString(mId, null);
        if (saved == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(saved);
            if (json.has("info")) {
                applyAudioInfo(json.getJSONObject("info"));
            }
            JSONObject progress = json.optJSONObject("progress");
            if (progress != null) {
                mProgress = new BookProgress(progress.getInt("index"), progress.getInt("seconds"),
                        progress.optString("chapter_id"), (float) progress.optDouble("percent"));
            }
            mReadingStats.durationMillis = json.optLong("duration_ms");
            mFinishTime = json.optLong("finish_time");
            if (json.has("auto_pay")) {
                mAutoPay = new ValueHolder<>(json.getBoolean("auto_pay"));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Takes an audio book's information as the audio service sends it. */
    public synchronized void applyAudioInfo(JSONObject info) {
        mAudioLoaded = true;
        mAudioJson = info;
        mContent = BookContent.AUDIO_TEXT;
        mTitle = info.optString("title", mTitle);
        mAuthor = info.optString("author", mAuthor);
        mExtraInfo.author = info.optString("reader");
        mCoverUri = info.optString("cover", mCoverUri);
        mBookType = info.optInt("sale_type");
        mPurchased = info.optBoolean("purchased");
        mCopyright = info.optBoolean("copyright", true);
        mAudioInfo.caster = info.optString("caster");
        mAudioInfo.finished = info.optBoolean("finished");
        mAudioInfo.listenCount = info.optString("listen_count");
        mChapters.clear();
        mChapterPurchased.clear();
        JSONArray chapters = info.optJSONArray("chapters");
        for (int i = 0; chapters != null && i < chapters.length(); ++i) {
            JSONObject each = chapters.optJSONObject(i);
            BookChapter chapter = new BookChapter();
            chapter.chapterId = each.optString("chapter_id");
            chapter.title = each.optString("title");
            chapter.duration = each.optLong("duration");
            chapter.price = each.optLong("price");
            chapter.updateTime = each.optLong("update_time");
            mChapters.add(chapter);
            if (each.has("purchased")) {
                mChapterPurchased.put(chapter.chapterId, each.optBoolean("purchased"));
            }
        }
    }

    public boolean isAudioBook() {
        loadAudio();
        return mContent == BookContent.AUDIO_TEXT;
    }

    public List<BookChapter> getChapters() {
        loadAudio();
        return mChapters;
    }

    public int getChapterCount() {
        return getChapters().size();
    }

    public AudioInfo getAudioInfo() {
        loadAudio();
        return mAudioInfo;
    }

    public BookInfo getBookInfo() {
        return mBookInfo;
    }

    public CloudBookInfo getExtraInfo() {
        loadAudio();
        return mExtraInfo;
    }

    public boolean hasCopyright() {
        loadAudio();
        return mCopyright;
    }

    /** Whether the whole book is bought. */
    public boolean isPurchased() {
        loadAudio();
        return mPurchased;
    }

    /** Whether the chapter at index is bought; empty when the service did not say. */
    public ValueHolder<Boolean> getChapterPurchased(int index) {
        loadAudio();
        Boolean purchased = index < 0 || index >= mChapters.size() ? null : mChapterPurchased.get(mChapters.get(index).chapterId);
        return purchased == null ? new ValueHolder<>() : new ValueHolder<>(purchased);
    }

    /** A free chapter, a bought one, or any chapter of a bought book may be heard. */
    public boolean isChapterAvailable(String chapterId) {
        loadAudio();
        for (BookChapter chapter : mChapters) {
            if (chapter.chapterId.equals(chapterId)) {
                return chapter.price <= 0 || mPurchased || Boolean.TRUE.equals(mChapterPurchased.get(chapterId));
            }
        }
        return false;
    }

    public BookProgress getProgress() {
        loadAudio();
        return mProgress;
    }

    public void setProgress(BookProgress progress) {
        loadAudio();
        mProgress = progress;
    }

    public void clearProgress() {
        setProgress(null);
    }

    public ReadingStats getReadingStats() {
        loadAudio();
        return mReadingStats;
    }

    public void setReadingStats(ReadingStats stats) {
        loadAudio();
        mReadingStats = stats;
    }

    public long getFinishTime() {
        loadAudio();
        return mFinishTime;
    }

    public void setFinishTime(long time) {
        loadAudio();
        mFinishTime = time;
    }

    public void setAutoPay(ValueHolder<Boolean> autoPay) {
        loadAudio();
        mAutoPay = autoPay;
    }

    /** The reader's answer whether the next chapters are paid for without asking, written at once; changed hears whether it differs from before. */
    public void setAutoPay(boolean autoPay, ValueHolder<Boolean> changed) {
        changed.set(!getAutoPay().hasValue() || getAutoPay().get() != autoPay);
        setAutoPay(new ValueHolder<>(autoPay));
        flush();
    }

    public ValueHolder<Boolean> getAutoPay() {
        loadAudio();
        return mAutoPay;
    }

    /** Writes the audio state; a book that has none yet writes nothing. */
    public synchronized void save() {
        if (!mAudioLoaded || mAudioJson == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("info", mAudioJson);
            if (mProgress != null) {
                json.put("progress", new JSONObject().put("index", mProgress.index).put("seconds", mProgress.seconds)
                        .put("chapter_id", mProgress.chapterId).put("percent", (double) mProgress.percent));
            }
            json.put("duration_ms", mReadingStats.durationMillis);
            json.put("finish_time", mFinishTime);
            if (mAutoPay.hasValue()) {
                json.put("auto_pay", mAutoPay.get());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        audioPrefs().edit().putString(mId, json.toString()).apply();
    }

    public void saveChanges() {
        save();
    }

    public void flushChanges() {
        save();
    }

    /** The tracks are files in the cache, opened only while they play: nothing is held. */
    public void releaseResources() {
    }

    /** Forgets a book that was heard without being put on the shelf. */
    public void discard() {
        if (isTemporary()) {
            audioPrefs().edit().remove(mId).apply();
        }
    }

    @Override
    public boolean isTemporary() {
        return mManager.findBook(mId) != this;
    }

    /** Puts the book on the shelf and tells the listener. */
    public void addToBookshelf(BookshelfChangeListener listener) {
        mManager.putOnShelf(this);
        save();
        TaskRunner.post(new BookAddedNotifyTask(listener, this));
    }

    /** Asks the audio service for the book's chapters and state; a saved copy serves when it can't answer. */
    public void fetchAudioInfo(BookOpenListener listener, Context context) {
        new AudioInfoSession(this, listener).open();
    }

    /** Reads the saved audio state before the tracks are asked for. */
    void prepare() {
        loadAudio();
    }

    /** Loads the tracks of the given chapters; the callback hears them keyed by chapter id. */
    public void loadBooks(List<String> chapterIds, ShelfSnapshotCallback callback) {
        new TrackLoadSession(this, chapterIds, callback).open();
    }

    /**
     * Takes the position that the account saved elsewhere (an audio book's at the audio service, another's at the
     * reading sync service, where the later of the two places stays); the callback hears whether it moved.
     */
    public void syncReadingPosition(ResultCallback<Boolean> callback) {
        if (isAudioBook()) {
            new AudioProgressSession(this, callback).open();
        } else {
            DkCloudStorage.get().syncReadingInfo(cloudReadingInfo(), false, DkCloudStorage.ConflictStrategy.MERGE, getBookId(),
                    new ReadingInfoCallback(this, callback));
        }
    }

    /** Sends the place the reader left the book at to the reading sync service; a later place there moves the book to it. */
    public void uploadReadingPosition(ResultCallback<Boolean> callback) {
        DkCloudStorage.get().syncReadingProgress(cloudReadingInfo(), 0, this, getBookId(),
                new ReadingInfoAnnotationListener(new ReadingInfoCallback(this, callback)), DkCloudStorage.ConflictStrategy.MERGE);
    }

    /** The book's place as the reading sync service keeps it; a book not read yet stands at its start, placed at no time. */
    private DkCloudReadingInfo cloudReadingInfo() {
        BookPosition at = readingPosition == null ? new BookPosition(0, 0, 0) : readingPosition;
        DkCloudReadingProgress progress = new DkCloudReadingProgress(at.chapter + "," + at.paragraph + "," + at.offset, Build.MODEL,
                readingPosition == null ? 0 : mPositionTime);
        return new DkCloudReadingInfo(getBookId(), getTitle(), isStoreBook(), -1, Build.MODEL, "", "", progress, null);
    }
}
