package com.evlerio.reader.domain.bookshelf;

import android.content.ContentValues;
import android.database.Cursor;

import com.evlerio.reader.common.webservices.evlerio.CloudBookInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One thing on the shelf: a book or a group of books. Its id is the same on every device (a store
 * book's id, or a generated one), its parent the group it is in.
 */
public abstract class BookshelfItem {
    final BookshelfManager mManager;
    final String mId;
    String mParentId;
    String mTitle = "";
    long mAddedTime;
    boolean mHidden = false;

    BookshelfItem(BookshelfManager manager, String id, String parentId) {
        mManager = manager;
        mId = id;
        mParentId = parentId;
        mAddedTime = System.currentTimeMillis();
    }

    /** The kind of shelf record this item is synced as (ItemTypes). */
    public abstract int getType();

    public String getId() {
        return mId;
    }

    /** The key its sync state is read under. */
    public String getDataKey() {
        return getType() + ":" + mId;
    }

    public String getParentId() {
        return mParentId;
    }

    public String getTitle() {
        return mTitle;
    }

    public long getAddedTime() {
        return mAddedTime;
    }

    public boolean isHidden() {
        return mHidden;
    }

    public boolean isTemporary() {
        return false;
    }

    /** Takes the title, author and cover that the book-info service holds. */
    public void applyCloudInfo(CloudBookInfo info) {
        if (info != null && info.title != null && !info.title.isEmpty()) {
            mTitle = info.title;
        }
    }

    /** Writes the item to the shelf's store and tells the listeners. */
    public void flush() {
        mManager.saveItem(this);
    }

    /** What the cloud's shelf record holds for this item. */
    String toRecord() {
        JSONObject json = new JSONObject();
        try {
            json.put("title", mTitle);
            json.put("group", mParentId);
            writeRecord(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    void writeRecord(JSONObject json) throws JSONException {
    }

    void readRecord(JSONObject json) {
        mTitle = json.optString("title", mTitle);
        mParentId = json.optString("group", mParentId);
    }

    void toValues(ContentValues values) {
        values.put("id", mId);
        values.put("type", getType());
        values.put("parent", mParentId);
        values.put("title", mTitle);
        values.put("added_time", mAddedTime);
        values.put("hidden", mHidden ? 1 : 0);
    }

    void fromCursor(Cursor cursor) {
        mTitle = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        mAddedTime = cursor.getLong(cursor.getColumnIndexOrThrow("added_time"));
        mHidden = cursor.getInt(cursor.getColumnIndexOrThrow("hidden")) != 0;
    }
}
