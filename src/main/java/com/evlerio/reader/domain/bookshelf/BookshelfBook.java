package com.evlerio.reader.domain.bookshelf;

import android.content.ContentValues;
import android.database.Cursor;

import com.evlerio.reader.common.webservices.evlerio.CloudBookInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A book on the shelf: a store book (its id is the store's) or a local file, with its author,
 * cover, file and the state of its download.
 */
public abstract class BookshelfBook extends BookshelfItem {
    String mAuthor = "";
    String mCoverUri = "";
    String mBookPath = "";
    String mTraceId = "";
    int mBookType = 0;
    long mReadTime = 0;
    BookState state = BookState.NORMAL;
    private int mFlags = 0;
    BookContent mContent = BookContent.NORMAL;
    BookDrmInfo mDrmInfo = null;
    BookLimitType mLimitType = BookLimitType.NONE;

    BookshelfBook(BookshelfManager manager, String id, String parentId) {
        super(manager, id, parentId);
    }

    @Override
    public int getType() {
        return ItemTypes.BOOK;
    }

    public String getBookUuid() {
        return mId;
    }

    public String getBookId() {
        return mId;
    }

    public String getAuthor() {
        return mAuthor;
    }

    public String getCoverUri() {
        return mCoverUri;
    }

    public String getBookPath() {
        return mBookPath;
    }

    public int getBookType() {
        return mBookType;
    }

    public BookState getBookState() {
        return state;
    }

    public BookContent getBookContent() {
        return mContent;
    }

    public long getReadTime() {
        return mReadTime;
    }

    /** A book from the store, which every device of the account can fetch; else a local file. */
    public boolean isStoreBook() {
        return !mId.startsWith(BookshelfManager.LOCAL_PREFIX);
    }

    /** A book of the Evlerio store, not a local file. */
    public boolean isEvlerioBook() {
        return isStoreBook();
    }

    public boolean isDownloading() {
        return state == BookState.DOWNLOADING;
    }

    public boolean hasPendingUpdate() {
        return state == BookState.UPDATING;
    }

    public void setTraceId(String traceId) {
        mTraceId = traceId == null ? "" : traceId;
    }

    void setState(BookState state) {
        this.state = state;
    }

    /** Whether any of the flag bits is set. */
    public boolean hasFlag(int flags) {
        return (mFlags & flags) != 0;
    }

    public void addFlags(int flags) {
        mFlags |= flags;
    }

    public void clearFlags(int flags) {
        mFlags &= ~flags;
    }

    @Override
    public void applyCloudInfo(CloudBookInfo info) {
        super.applyCloudInfo(info);
        if (info != null) {
            mAuthor = info.author == null ? mAuthor : info.author;
            mCoverUri = info.cover == null ? mCoverUri : info.cover;
            mManager.refresh(this);
        }
    }

    @Override
    void writeRecord(JSONObject json) throws JSONException {
        json.put("author", mAuthor);
    }

    @Override
    void readRecord(JSONObject json) {
        super.readRecord(json);
        mAuthor = json.optString("author", mAuthor);
    }

    @Override
    void toValues(ContentValues values) {
        super.toValues(values);
        values.put("author", mAuthor);
        values.put("cover", mCoverUri);
        values.put("path", mBookPath);
        values.put("book_type", mBookType);
        values.put("read_time", mReadTime);
        values.put("state", state.ordinal());
    }

    @Override
    void fromCursor(Cursor cursor) {
        super.fromCursor(cursor);
        mAuthor = cursor.getString(cursor.getColumnIndexOrThrow("author"));
        mCoverUri = cursor.getString(cursor.getColumnIndexOrThrow("cover"));
        mBookPath = cursor.getString(cursor.getColumnIndexOrThrow("path"));
        mBookType = cursor.getInt(cursor.getColumnIndexOrThrow("book_type"));
        mReadTime = cursor.getLong(cursor.getColumnIndexOrThrow("read_time"));
        state = BookState.values()[cursor.getInt(cursor.getColumnIndexOrThrow("state"))];
    }

    /** The book can be opened: its file is there (one whose update is pending counts if allowUpdating). */
    public boolean isAvailable(boolean allowUpdating) {
        return state == BookState.NORMAL || (allowUpdating && state == BookState.UPDATING);
    }

    /** A store book's free preview rather than the whole book. */
    public boolean isPreview() {
        return false;
    }

    public boolean isDownloadPaused() {
        return false;
    }

    public boolean isDownloadFailed() {
        return false;
    }

    /** A serial: a book of chapters published one by one. */
    public boolean isSerial() {
        return mBookType == 1;
    }

    /** The book's certificate, from its manifest. */
    public void setDrmInfo(BookDrmInfo drmInfo) {
        mDrmInfo = drmInfo;
    }

    public void setLimitType(BookLimitType limitType) {
        mLimitType = limitType;
    }

    /** Marks what the book holds (a comic's pictures, text). */
    public void setBookContent(BookContent content) {
        mContent = content;
        mManager.saveItem(this);
    }
}
