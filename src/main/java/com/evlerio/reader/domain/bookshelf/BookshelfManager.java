package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.domain.store.DkStoreBookDetail;
import com.evlerio.reader.common.webservices.evlerio.OrderInfo;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlerio.core.sys.ResultCallback;
import com.evlerio.core.sys.TaskRunner;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountListener;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.UserAccount;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The shelf of the current account: its books and groups, kept in a local SQLite store per account.
 * Each edit goes to the shelf-record log (BookshelfSyncManager) so that it reaches the account's
 * other devices; a sync brings their edits here.
 */
public class BookshelfManager implements AccountListener {
    static final String LOCAL_PREFIX = "local:";
    static final String DEFAULT_GROUP_ID = "";
    private static BookshelfManager sInstance = null;
    final Context mContext;
    final AccountManager accountManager;
    AccountHandle account;
    private SQLiteDatabase mDb = null;
    private final Map<String, BookshelfItem> mItems = new LinkedHashMap<>();
    private final BookGroupItem mDefaultGroup;
    final BookMetadataSession mMetadataSession;
    final CopyOnWriteArrayList<BookshelfChangeListener> mChangeListeners = new CopyOnWriteArrayList<>();
    final CopyOnWriteArrayList<BookshelfItemsChangedListener> mItemsListeners = new CopyOnWriteArrayList<>();
    final CopyOnWriteArrayList<BookshelfItemChangedListener> mItemListeners = new CopyOnWriteArrayList<>();
    final CopyOnWriteArrayList<ItemReadyCallback> mReadyCallbacks = new CopyOnWriteArrayList<>();
    private boolean mReadingSync = false;
    private boolean mSignedIn = false;
    final Map<String, BookDownloadJob> mJobs = new ConcurrentHashMap<>();
    private final Set<String> mBusy = ConcurrentHashMap.newKeySet();

    private BookshelfManager(Context context) {
        mContext = context;
        accountManager = AccountManager.get();
        mDefaultGroup = new BookGroupItem(this, DEFAULT_GROUP_ID, DEFAULT_GROUP_ID);
        mMetadataSession = new BookMetadataSession(this);
        open(new AccountHandle(accountManager.getAccount()));
        accountManager.addAccountListener(this);
    }

    public static void start(Context context) {
        sInstance = new BookshelfManager(context.getApplicationContext());
    }

    public static BookshelfManager get() {
        return sInstance;
    }

    public static BookshelfManager getInstance() {
        return sInstance;
    }

    /** Opens the account's store and loads its items. */
    private synchronized void open(AccountHandle handle) {
        if (mDb != null) {
            mDb.close();
        }
        account = handle;
        mSignedIn = handle.isAuthorized();
        mItems.clear();
        String name = handle.isEmpty() ? "none" : handle.accountId.replaceAll("[^A-Za-z0-9_.-]", "_");
        File file = mContext.getDatabasePath("bookshelf_" + name + ".db");
        file.getParentFile().mkdirs();
        mDb = SQLiteDatabase.openOrCreateDatabase(file, null);
        mDb.execSQL("CREATE TABLE IF NOT EXISTS items (id TEXT PRIMARY KEY, type INTEGER, parent TEXT, title TEXT, author TEXT,"
                + " cover TEXT, path TEXT, book_type INTEGER, read_time INTEGER, state INTEGER, added_time INTEGER, hidden INTEGER)");
        try (Cursor cursor = mDb.query("items", null, null, null, null, null, "added_time, rowid")) {
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                String parent = cursor.getString(cursor.getColumnIndexOrThrow("parent"));
                BookshelfItem item = cursor.getInt(cursor.getColumnIndexOrThrow("type")) == ItemTypes.GROUP
                        ? new BookGroupItem(this, id, parent) : newBook(id, parent);
                item.fromCursor(cursor);
                mItems.put(id, item);
            }
        }
    }

    /** A store book's files come from the server; a local book is its file. */
    private Book newBook(String id, String parent) {
        return id.startsWith(LOCAL_PREFIX) ? new Book(this, id, parent) : new BookFile(this, id, parent);
    }

    void ensureLoaded() {
        synchronized (this) {
            if (mDb == null) {
                open(account);
            }
        }
    }

    // ---- queries

    public synchronized Book findBook(String bookId) {
        BookshelfItem item = bookId == null ? null : mItems.get(bookId);
        return item instanceof Book ? (Book) item : null;
    }

    public synchronized BookshelfItem findItem(String id) {
        return mItems.get(id);
    }

    public synchronized List<BookshelfBook> getBooks() {
        List<BookshelfBook> books = new ArrayList<>();
        for (BookshelfItem item : mItems.values()) {
            if (item instanceof BookshelfBook) {
                books.add((BookshelfBook) item);
            }
        }
        return books;
    }

    public int getBookCount() {
        return getBooks().size();
    }

    public BookGroupItem getDefaultGroup() {
        return mDefaultGroup;
    }

    public synchronized List<BookGroupItem> getGroups() {
        List<BookGroupItem> groups = new ArrayList<>();
        for (BookshelfItem item : mItems.values()) {
            if (item instanceof BookGroupItem) {
                groups.add((BookGroupItem) item);
            }
        }
        return groups;
    }

    synchronized List<BookshelfItem> getItemsIn(String groupId) {
        List<BookshelfItem> items = new ArrayList<>();
        for (BookshelfItem item : mItems.values()) {
            if (groupId.equals(item.mParentId)) {
                items.add(item);
            }
        }
        return items;
    }

    synchronized Map<String, BookshelfItem> getItemMap() {
        return new LinkedHashMap<>(mItems);
    }

    /** The books last read first, at most count of them; a tag keeps only books of its kind. */
    public List<BookshelfBook> queryRecentBooks(int count, BookTag tag) {
        List<BookshelfBook> books = new ArrayList<>();
        for (BookshelfBook book : getBooks()) {
            if (book.getReadTime() > 0 && (tag == null || tag == (book.isStoreBook() ? BookTag.STORE : BookTag.LOCAL))) {
                books.add(book);
            }
        }
        Collections.sort(books, new ReadTimeComparator());
        return books.size() > count ? new ArrayList<>(books.subList(0, count)) : books;
    }

    /** The items whose title or author holds the key, ignoring case. */
    public List<BookshelfItem> searchBooks(String key) {
        String needle = key == null ? "" : key.toLowerCase(Locale.getDefault());
        List<BookshelfItem> found = new ArrayList<>();
        for (BookshelfItem item : getItemMap().values()) {
            String author = item instanceof BookshelfBook ? ((BookshelfBook) item).getAuthor() : "";
            if (item.getTitle().toLowerCase(Locale.getDefault()).contains(needle)
                    || author.toLowerCase(Locale.getDefault()).contains(needle)) {
                found.add(item);
            }
        }
        return found;
    }

    // ---- edits

    /** Puts a store book on the shelf (its files stay on the server until downloaded). */
    public Book addBook(String bookId, String title, String author) {
        Book book;
        synchronized (this) {
            book = findBook(bookId);
            if (book != null) {
                return book;
            }
            book = newBook(bookId, DEFAULT_GROUP_ID);
            book.mTitle = title == null ? "" : title;
            book.mAuthor = author == null ? "" : author;
            book.state = BookState.CLOUD_ONLY;
        }
        addItem(book);
        return book;
    }

    /** Puts a local book file on the shelf. */
    public Book addLocalBook(File file) {
        synchronized (this) {
            for (BookshelfBook each : getBooks()) {
                if (each.getBookPath().equals(file.getAbsolutePath())) {
                    return (Book) each;
                }
            }
        }
        Book book = newBook(LOCAL_PREFIX + UUID.randomUUID(), DEFAULT_GROUP_ID);
        String name = file.getName();
        book.mTitle = name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name;
        book.mBookPath = file.getAbsolutePath();
        addItem(book);
        return book;
    }

    public BookGroupItem createGroup(String name) {
        BookGroupItem group = new BookGroupItem(this, UUID.randomUUID().toString(), DEFAULT_GROUP_ID);
        group.mTitle = name == null ? "" : name;
        addItem(group);
        return group;
    }

    private void addItem(BookshelfItem item) {
        synchronized (this) {
            mItems.put(item.getId(), item);
        }
        saveItem(item);
        refreshMetadata(new String[]{item.getId()});
    }

    /** Stores the item, logs its record and tells the listeners. */
    void saveItem(BookshelfItem item) {
        write(item);
        TaskRunner.post(new BookshelfItemNotifyTask(this, item, item.toRecord()));
        notifyItemUpdated(item);
    }

    private synchronized void write(BookshelfItem item) {
        if (!mItems.containsKey(item.getId())) {
            return;
        }
        ContentValues values = new ContentValues();
        item.toValues(values);
        mDb.insertWithOnConflict("items", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Marks the book as just read. */
    public void touchBook(BookshelfBook book) {
        book.mReadTime = System.currentTimeMillis();
        write(book);
        notifyItemUpdated(book);
    }

    public void deleteBook(BookshelfItem item) {
        deleteItems(Collections.singletonList(item));
    }

    /** Removes the items; the books of a deleted group go back to the top level. */
    public void deleteItems(List<? extends BookshelfItem> items) {
        List<BookshelfItem> moved = new ArrayList<>();
        for (BookshelfItem item : items) {
            synchronized (this) {
                if (mItems.remove(item.getId()) == null) {
                    continue;
                }
                mDb.delete("items", "id = ?", new String[]{item.getId()});
            }
            if (item instanceof BookGroupItem) {
                for (BookshelfItem child : item.mManager.getItemsIn(item.getId())) {
                    child.mParentId = DEFAULT_GROUP_ID;
                    moved.add(child);
                }
            }
            TaskRunner.post(new BookshelfItemRemovedNotifyTask(this, item));
            for (BookshelfChangeListener listener : mChangeListeners) {
                listener.onItemRemoved(item.getId());
            }
        }
        for (BookshelfItem child : moved) {
            saveItem(child);
        }
        notifyItemsChanged();
    }

    /** Moves the books into the group (the default group is the shelf's top level). */
    public void moveBooks(BookshelfBook[] books, BookGroupItem group) {
        List<BookshelfItem> moved = new ArrayList<>();
        for (BookshelfBook book : books) {
            if (!group.getId().equals(book.mParentId)) {
                book.mParentId = group.getId();
                write(book);
                moved.add(book);
                notifyItemUpdated(book);
            }
        }
        if (!moved.isEmpty()) {
            // One record value for all the moved books: the group they are in now.
            TaskRunner.post(new BookshelfBatchNotifyTask(this, moved, "{\"group\":" + JSONObject.quote(group.getId()) + "}"));
            notifyItemsChanged();
        }
    }

    void setBookState(BookshelfBook book, BookState state) {
        book.setState(state);
        write(book);
        notifyItemUpdated(book);
    }

    void notifyItemReady(BookshelfBook book) {
        TaskRunner.run(new ItemReadyNotifyTask(this, book));
    }

    // ---- downloads

    /**
     * Downloads the book's files as its server lists them; the callback gets the running job, or
     * null when the list can't be had.
     */
    public void downloadBook(BookFile book, ResultCallback<BookDownloadJob> callback) {
        new BookFilesFetchSession(this, book, callback).open();
    }

    public BookDownloadJob getDownloadJob(String bookId) {
        return mJobs.get(bookId);
    }

    void markBusy(String key) {
        mBusy.add(key);
    }

    void markIdle(String key) {
        mBusy.remove(key);
    }

    public boolean isBusy(String key) {
        return mBusy.contains(key);
    }

    /** Stores the book's download state and tells the listeners. */
    void refresh(BookshelfBook book) {
        write(book);
        notifyItemUpdated(book);
    }

    // ---- shelf-record sync

    /** Only the account's own items are logged, and only while that account holds the shelf. */
    boolean isSyncable(BookshelfItem item) {
        return !account.isEmpty() && item.mManager == this && findItem(item.getId()) == item;
    }

    /** The record a book has now (its value in the cloud's shelf records). */
    ItemState getBookState(BookshelfBook book) {
        return new ItemState(book.toRecord());
    }

    ItemState getItemState(String dataKey) {
        for (BookshelfItem item : getItemMap().values()) {
            if (item.getDataKey().equals(dataKey)) {
                return new ItemState(item.toRecord());
            }
        }
        return new ItemState("");
    }

    void prepareFilter(SyncFilter filter) {
        for (BookshelfItem item : getItemMap().values()) {
            if (item.isHidden()) {
                filter.exclude(item.getId());
            }
        }
    }

    /** The account's shelf records as the log holds them. */
    ArrayList<ShelfRecord> getSyncItems() {
        ArrayList<ShelfRecord> records = new ArrayList<>();
        for (ShelfRecord record : BookshelfSyncManager.get().getItems()) {
            records.add(record.copy());
        }
        return records;
    }

    /**
     * Brings the shelf in line with the records: adds what it lacks, takes the records' values,
     * and, when removeMissing, removes what a record marks deleted. Nothing here is logged again.
     */
    void updateItems(ArrayList<ShelfRecord> records, boolean removeMissing) {
        List<String> added = new ArrayList<>();
        synchronized (this) {
            for (ShelfRecord record : records) {
                if (record.type != ItemTypes.BOOK && record.type != ItemTypes.GROUP) {
                    continue;
                }
                BookshelfItem item = mItems.get(record.itemId);
                if (record.isDeleted()) {
                    if (removeMissing && item != null) {
                        mItems.remove(record.itemId);
                        mDb.delete("items", "id = ?", new String[]{record.itemId});
                    }
                    continue;
                }
                if (item == null) {
                    item = record.type == ItemTypes.GROUP ? new BookGroupItem(this, record.itemId, DEFAULT_GROUP_ID)
                            : newBook(record.itemId, DEFAULT_GROUP_ID);
                    if (item instanceof Book) {
                        ((Book) item).state = BookState.CLOUD_ONLY;
                    }
                    mItems.put(record.itemId, item);
                    added.add(record.itemId);
                }
                if (!record.data.isEmpty()) {
                    try {
                        item.readRecord(new JSONObject(record.data));
                    } catch (Exception e) {
                        continue;
                    }
                }
                write(item);
            }
        }
        if (!added.isEmpty()) {
            refreshMetadata(added.toArray(new String[0]));
        }
    }

    /** Fetches the books' titles, authors and covers from the book-info service, at most every 20 s. */
    void refreshMetadata(String[] bookIds) {
        TaskRunner.post(new MetadataRefreshTask(this, bookIds));
    }

    /** Syncs the shelf with the cloud: the local edits go up, the other devices' come down. */
    public void sync(boolean forced, boolean withReading) {
        CloudDriveBookManager.get().requestSync(true);
        BookshelfSyncManager.get().queueSync(forced, new BookshelfSyncCallback(this));
    }

    /** Logs the books that the account's shelf records lack, then syncs. */
    public void syncAll(boolean forced, boolean withReading) {
        new ChangeCollectSyncSession(this, account, forced, withReading).open();
    }

    public void startReadingSync(boolean forced, boolean now) {
        mReadingSync = true;
        if (now) {
            sync(forced, true);
        }
    }

    public void stopReadingSync() {
        mReadingSync = false;
    }

    public boolean isReadingSyncing() {
        return mReadingSync;
    }

    // ---- listeners

    public void addChangeListener(BookshelfChangeListener listener) {
        mChangeListeners.addIfAbsent(listener);
    }

    public void removeChangeListener(BookshelfChangeListener listener) {
        mChangeListeners.remove(listener);
    }

    public void addItemsChangedListener(BookshelfItemsChangedListener listener) {
        mItemsListeners.addIfAbsent(listener);
    }

    public void removeItemsChangedListener(BookshelfItemsChangedListener listener) {
        mItemsListeners.remove(listener);
    }

    public void addItemChangedListener(BookshelfItemChangedListener listener) {
        mItemListeners.addIfAbsent(listener);
    }

    public void removeItemChangedListener(BookshelfItemChangedListener listener) {
        mItemListeners.remove(listener);
    }

    public void addItemReadyCallback(ItemReadyCallback callback) {
        mReadyCallbacks.addIfAbsent(callback);
    }

    public void removeItemReadyCallback(ItemReadyCallback callback) {
        mReadyCallbacks.remove(callback);
    }

    private void notifyItemUpdated(BookshelfItem item) {
        TaskRunner.run(new ItemUpdatedNotifyTask(this, item));
    }

    void notifyItemsChanged() {
        TaskRunner.run(new ItemsChangedNotifyTask(this));
    }

    // ---- account

    /** The shelf of the device's anonymous account goes with it to the account that logs in. */
    @Override
    public void onAccountLoginedTopHalf(UserAccount userAccount) {
        boolean anonymous = !mSignedIn;
        List<BookshelfItem> kept = new ArrayList<>(getItemMap().values());
        open(new AccountHandle(userAccount));
        if (anonymous) {
            for (BookshelfItem item : kept) {
                synchronized (this) {
                    if (mItems.containsKey(item.getId())) {
                        continue;
                    }
                    BookshelfItem moved = item instanceof BookGroupItem ? new BookGroupItem(this, item.getId(), item.mParentId)
                            : newBook(item.getId(), item.mParentId);
                    ContentValues values = new ContentValues();
                    item.toValues(values);
                    mDb.insert("items", null, values);
                    try (Cursor cursor = mDb.query("items", null, "id = ?", new String[]{item.getId()}, null, null, null)) {
                        cursor.moveToFirst();
                        moved.fromCursor(cursor);
                    }
                    mItems.put(moved.getId(), moved);
                }
            }
        }
    }

    @Override
    public void onAccountLoginedBottomHalf(UserAccount userAccount) {
        syncAll(true, true);
        notifyItemsChanged();
    }

    @Override
    public void onAccountLogoff(UserAccount userAccount) {
        open(new AccountHandle(accountManager.getAccount()));
        notifyItemsChanged();
    }

    @Override
    public void onAccountDetailChanged(UserAccount userAccount) {
    }

    /** Puts a store book on the shelf from its detail; wifiOnly keeps its download to Wi-Fi. */
    public Book addBook(DkStoreBookDetail detail, boolean wifiOnly) {
        Book book = addBook(detail.getBook().getBookUuid(), detail.getBook().getTitle(), detail.getBook().getAuthors());
        if (detail.getBook().isAudioBook() && !book.isAudioBook()) {
            // The shelf keeps that it is an audio book, so that it opens on the player page.
            book.applyAudioInfo(new JSONObject());
            book.save();
        }
        return book;
    }

    /** Puts a book bought by the order on the shelf; null when the order is not for it or not paid. */
    public Book addOrderedBook(DkStoreBookDetail detail, OrderInfo order, boolean wifiOnly) {
        if (!order.mPaid || !order.mBookId.equals(detail.getBook().getBookUuid())) {
            return null;
        }
        return addBook(detail, wifiOnly);
    }

    /**
     * Puts the item at the position among the items of its group; the order is kept by the times
     * the items were added, which are renumbered in the new order.
     */
    public void moveItem(BookshelfItem item, int position) {
        List<BookshelfItem> items = getItemsIn(item.mParentId);
        if (!items.remove(item)) {
            return;
        }
        items.add(Math.max(0, Math.min(position, items.size())), item);
        long time = items.isEmpty() ? 0 : Math.min(items.get(0).mAddedTime, item.mAddedTime);
        synchronized (this) {
            for (BookshelfItem each : items) {
                each.mAddedTime = time++;
                mItems.remove(each.getId());
                mItems.put(each.getId(), each);
                write(each);
            }
        }
        notifyItemsChanged();
    }

    /** The shelf's copy of the store book, else a temporary one that is not on the shelf. */
    public Book obtainBook(com.evlerio.reader.domain.store.DkStoreFictionDetail detail) {
        Book book = findBook(detail.getBook().getBookUuid());
        if (book == null) {
            book = newBook(detail.getBook().getBookUuid(), DEFAULT_GROUP_ID);
            book.mTitle = detail.getBook().getTitle();
            book.mAuthor = detail.getBook().getAuthors();
        }
        return book;
    }

    /** Puts a temporary book on the shelf. */
    void putOnShelf(Book book) {
        if (findBook(book.getId()) == null) {
            addItem(book);
        }
    }
}
