package com.evlerio.reader.domain.cloud;

import com.evlerio.core.app.SingletonHolder;
import com.evlerio.reader.DkApp;
import com.evlerio.reader.common.async.callback.AsyncCallback;
import com.evlerio.reader.common.async.callback.AsyncCallbackList;
import com.evlerio.reader.common.async.callback.AsyncCallbacks;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.AccountServiceApi;
import com.evlerio.reader.common.webservices.evlerio.DkStoreBookSourceType;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountListener;
import com.evlerio.reader.domain.account.AccountManager;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The books the account bought or got. They load from the device's store, then from the account
 * service; one load of each kind runs at a time and the callbacks that come meanwhile wait for it.
 * Books can be hidden from the list and shown again, marked as given away, and a gift's note
 * loads on demand. Listeners hear each change.
 */
public class DkUserPurchasedBooksManager {
    /** Hears the books that were hidden from the list. */
    public interface BooksHiddenListener {
        void onBooksHidden(String[] bookUuids);
    }

    private static final SingletonHolder<DkUserPurchasedBooksManager> instances = new SingletonHolder<>();
    final AccountManager accountManager;
    final AccountListener loginListener;
    PurchasedBookCache bookCache = new PurchasedBookCache();
    final AsyncCallbackList<Void> cloudSyncCallbacks = new AsyncCallbackList<>();
    final AsyncCallbackList<Void> localLoadCallbacks = new AsyncCallbackList<>();
    private final List<CloudChangeListener> listeners = new CopyOnWriteArrayList<>();
    private final List<BooksHiddenListener> hiddenListeners = new CopyOnWriteArrayList<>();

    private DkUserPurchasedBooksManager(AccountManager accountManager) {
        this.accountManager = accountManager;
        this.loginListener = new PurchasedBooksAccountListener(this);
        DkApp.get().runPreReady(new LoginListenerRegistration(this));
    }

    public static void start(AccountManager accountManager) {
        instances.set(new DkUserPurchasedBooksManager(accountManager));
    }

    public static DkUserPurchasedBooksManager get() {
        return instances.get();
    }

    /** The account the purchased books are of: the one the app acts for now. */
    static AccountHandle currentAccount() {
        return new AccountHandle(get().accountManager.getAccount());
    }

    public void addListener(CloudChangeListener listener) {
        listeners.add(listener);
    }

    public void removeListener(CloudChangeListener listener) {
        listeners.remove(listener);
    }

    public void addBooksHiddenListener(BooksHiddenListener listener) {
        hiddenListeners.add(listener);
    }

    public void removeBooksHiddenListener(BooksHiddenListener listener) {
        hiddenListeners.remove(listener);
    }

    public DkCloudPurchasedBook getPurchasedBook(String bookUuid) {
        return bookCache.getBook(bookUuid);
    }

    /** The books held now that the account does not hide, newest purchase first. */
    public List<DkCloudPurchasedBook> getPurchasedBooks() {
        List<DkCloudPurchasedBook> books = new ArrayList<>();
        for (DkCloudPurchasedBook book : bookCache.getBooks()) {
            if (!book.isHidden()) {
                books.add(book);
            }
        }
        Collections.sort(books, new PurchaseTimeComparator());
        return books;
    }

    /** Loads the books from the device's store, once per account. */
    public void loadLocalBooks(AsyncCallback<Void> callback) {
        new PurchasedBooksRefreshTask(this, callback).run();
    }

    /** Loads the books from the device's store, then from the account service, once per account. */
    public void syncCloudBooks(AsyncCallback<Void> callback) {
        new PurchasedBooksLoadTask(this, callback).run();
    }

    void ensureBooksLoaded(AsyncCallback<Void> callback) {
        syncCloudBooks(callback);
    }

    /** Makes sure the books were loaded for the account, then refreshes them as refreshBooks does. */
    public void syncBooks(boolean force, boolean quiet, AsyncCallback<Void> callback) {
        accountManager.queryAccount(new AccountReadyRefreshListener(this, force, quiet, callback));
    }

    public void refreshBooks(boolean force, boolean quiet) {
        refreshBooks(force, quiet, AsyncCallbacks.DEFAULT);
    }

    /**
     * Fetches the books from the account service again: a forced refresh replaces the device's
     * copy, else new books join it. Unless quiet, books new beside the list fetched before mark the
     * purchased list as updated.
     */
    public void refreshBooks(boolean force, boolean quiet, AsyncCallback<Void> callback) {
        accountManager.queryAccount(new AccountReadySyncListener(this, force, callback, quiet));
    }

    /** Fetches one book from the account service, such as one just bought. */
    public void fetchBook(String bookUuid, AsyncCallback<DkCloudPurchasedBook> callback) {
        accountManager.queryAccount(new AccountReadyFetchListener(this, bookUuid, callback));
    }

    public void hideBooks(String[] bookUuids, AsyncCallback<Void> callback) {
        accountManager.queryAccount(new HideBooksCallback(this, bookUuids, callback));
    }

    public void unhideBook(String bookUuid, AsyncCallback<Void> callback) {
        accountManager.queryAccount(new UnhideBookCallback(this, bookUuid, callback));
    }

    /** Marks a bought book as given away, on the device. */
    public void markBookGifted(DkCloudPurchasedBook book) {
        accountManager.queryAccount(new GiftBookCallback(this, book));
    }

    /** Loads a gift book's note and giver from the redeem service, when the device lacks them. */
    public void loadRedeemMessage(String bookUuid) {
        ensureBooksLoaded(new GiftRedeemCallback(this, bookUuid));
    }

    void notifyListeners() {
        for (CloudChangeListener each : listeners) {
            each.onChanged();
        }
    }

    void notifyBooksChanged() {
        notifyListeners();
    }

    void notifyBooksHidden(String[] bookUuids) {
        for (BooksHiddenListener each : hiddenListeners) {
            each.onBooksHidden(bookUuids);
        }
    }

    /**
     * Fetches the books (all, or the one given) from the account service and keeps them in the
     * account's store; replace drops the stored books that the service no longer lists. What the
     * device learned of a book (a gift given away, a gift's note) stays.
     */
    static WebResult<List<DkCloudPurchasedBook>> fetchCloudBooks(WebSession session, AccountHandle account, String bookUuid,
            boolean replace) throws Exception {
        WebResult<JSONArray> answer = new AccountServiceApi(session, account).getPurchasedBooks(bookUuid);
        WebResult<List<DkCloudPurchasedBook>> result = new WebResult<>();
        result.code = answer.code;
        result.message = answer.message;
        result.value = new ArrayList<>();
        if (answer.code != 0) {
            return result;
        }
        CloudBookStore store = new CloudBookStore(account);
        store.init();
        for (int i = 0; answer.value != null && i < answer.value.length(); i++) {
            DkCloudPurchasedBook book = DkCloudPurchasedBook.fromJson(answer.value.getJSONObject(i));
            DkCloudPurchasedBook held = store.queryItem(book.getBookUuid());
            if (held != null) {
                if (held.getBookSourceType() == DkStoreBookSourceType.GIFTED) {
                    book.setBookSourceType(DkStoreBookSourceType.GIFTED);
                }
                if (book.getRedeemMessage() == null) {
                    book.setRedeemMessage(held.getRedeemMessage());
                }
            }
            result.value.add(book);
        }
        if (replace) {
            store.replaceWithItems(result.value.toArray(new DkCloudPurchasedBook[0]));
        } else {
            store.insertItems(result.value);
        }
        return result;
    }
}
