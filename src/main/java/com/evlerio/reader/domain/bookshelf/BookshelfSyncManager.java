/*
 * Singleton that keeps the local shelf records and marks each local edit as dirty with a pending
 * action: 1 add, 2 update, 3 delete. Posted tasks apply edits through putItem, replaceItem or
 * markDeleted and then call uploadItems. A full fetch replaces shelfData and replays edits made
 * since the last refresh. Sync and reading requests wait in queues; a session opens when a request
 * lands in an empty queue, and head requests made under another account are failed.
 */
package com.evlerio.reader.domain.bookshelf;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Pair;

import com.evlerio.core.app.ManagedSingleton;
import com.evlerio.core.app.SingletonHolder;
import com.evlerio.reader.DkApp;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

@SuppressLint("UseSparseArrays")
public class BookshelfSyncManager implements ManagedSingleton
{
	private static final SingletonHolder<BookshelfSyncManager> instance = new SingletonHolder<>();
	private final Context context;

	public static void install(Context context)
	{
		instance.set(new BookshelfSyncManager(context));
	}

	public static BookshelfSyncManager get()
	{
		return instance.get();
	}

	/**
	 * Current local shelf. applyShelfData replaces the whole object, so getItems returns the list
	 * of whichever object is current.
	 */
	ShelfData shelfData = new ShelfData();
	/**
	 * True until a full fetch has been applied. While true, sync fetches everything, and the flag
	 * is also handed to the upload and reading sessions.
	 */
	boolean needsSync = true;
	/**
	 * Cut-off for replaying local edits: dirty records with a syncTime at or after this moment are
	 * re-applied onto freshly fetched data.
	 */
	long syncStartTime = System.currentTimeMillis();
	final LinkedList<SyncRequest> syncQueue = new LinkedList<>();
	final LinkedList<ReadingInfoRequest> readingQueue = new LinkedList<>();
	/**
	 * Account in use. Sessions compare their own handle with this one and report failure if it has
	 * changed; relogin replaces it.
	 */
	AccountHandle account;

	private BookshelfSyncManager(Context context)
	{
		this.context = context;
		this.account = new AccountHandle(AccountManager.get().getAccount());
		// Hands SyncOnReadyTask to the app, which runs refresh and then registers the account
		// listener.
		DkApp.get().runPreReady(new SyncOnReadyTask(this));
	}

	/**
	 * Resets the sync window so the next fetch replaces local data, and starts that fetch at once
	 * when the account is authorized.
	 */
	final void refresh()
	{
		this.needsSync = true;
		this.syncStartTime = System.currentTimeMillis();
		if (this.account.isAuthorized())
		{
			syncInternal(null, true);
		}
	}

	/**
	 * Only the first fetched result after a refresh is applied; calls made while needsSync is
	 * false change nothing. Example: with syncStartTime 1000, a dirty record with syncTime 1200
	 * and action 3 is deleted again on the new data, while one with syncTime 900 is not replayed.
	 */
	void applyShelfData(ShelfData shelfData)
	{
		if (this.needsSync)
		{
			ShelfData edited = this.shelfData;
			this.shelfData = shelfData;
			// Re-apply the local changes made since the last refresh onto the loaded data
			Iterator iterator = edited.allItems.iterator();
		    while (true) {
		      if (!iterator.hasNext()) {
		        break;
		      }
		      ShelfRecord item = (ShelfRecord) iterator.next();
		      if (item.dirty) {
		        if (item.syncTime >= this.syncStartTime) {
		          int type = item.type;
		          String itemId = item.itemId;
		          if (item.syncAction == 1) {
		            putItem(this.shelfData, type, itemId, item.data, item.syncTime);
		          } else if (item.syncAction == 2) {
		            replaceItem(this.shelfData, type, itemId, item.data, item.syncTime);
		          } else if (item.syncAction == 3) {
		            markDeleted(this.shelfData, type, itemId, item.syncTime);
		          }
		        }
		      }
		    }
		    this.needsSync = false;
		}
	}

	public List<ShelfRecord> getItems()
	{
		return this.shelfData.items;
	}

	public void sync(SyncListener listener)
	{
		syncInternal(listener, false);
	}

	/**
	 * Without an authorized account there is nothing to fetch, so the listener is told it
	 * succeeded.
	 */
	private void syncInternal(SyncListener listener, boolean force)
	{
		if (!this.account.isAuthorized())
		{
			if (listener != null)
			{
				listener.onSucceeded();
			}
			return;
		}

		if (needsSync)
		{
			new FetchAllSession(this, LocalSessionConfig.DEFAULT, this.account, listener).open();
			return;
		}

		if (listener != null)
		{
			listener.onSucceeded();
		}
	}

	/**
	 * Posts an AddItemTask, which uses putItem: a missing record is created and an existing one is
	 * updated.
	 */
	public void updateItem(int type, String itemId, String data)
	{
		com.evlerio.core.sys.TaskRunner.post(new AddItemTask(this, type, itemId, data == null ? "" : data));
	}

	public void deleteItem(int type, String itemId)
	{
		com.evlerio.core.sys.TaskRunner.post(new DeleteItemTask(this, type, itemId));
	}

	/**
	 * Each pair is (type, itemId), and every pair gets the same data string through replaceItem.
	 */
	public void addItems(String data, Collection<Pair<Integer, String>> items)
	{
		com.evlerio.core.sys.TaskRunner.post(new UpdateItemsTask(this, items, data == null ? "" : data));
	}
	
	public void applyChanges(List<ItemChange> changes) {
		com.evlerio.core.sys.TaskRunner.post(new ApplyChangesTask(this, changes));
	}

	/**
	 * Passes copies of the records, not the live ones, to SaveItemsSession. An empty collection
	 * opens no session.
	 */
	void uploadItems(Collection<ShelfRecord> items)
	{
		if (items.isEmpty())
		{
			return;
		}

		ArrayList copies = new ArrayList(items.size());
		Iterator iterator = items.iterator();
		while (iterator.hasNext())
		{
			copies.add(((ShelfRecord)iterator.next()).copy());
		}

		new SaveItemsSession(this, LocalSessionConfig.DEFAULT, this.account, this.needsSync, copies).open();
	}

	/**
	 * Records an add or update in the given shelf data and returns the live record. A new record
	 * gets action 1 and version 0. An existing record that is dirty and deleted is revived as 1 if
	 * its version is 0, else as 2. Any other existing record becomes action 2. Example: a record
	 * that reached version 5 and was then deleted locally comes back with action 2.
	 */
	final ShelfRecord putItem(ShelfData shelfData, int type, String itemId, String itemData, long time) {
		ShelfRecord record = shelfData.find(type, itemId);
		if (record == null) {
			record = new ShelfRecord(type, itemId, itemData);
			shelfData.add(record);
			record.deleteFlag = 0;
			record.version = 0L;
			record.updateTime = time;
			record.dirty = true;
			record.syncAction = 1;
			record.syncTime = time;
		} else if (record.dirty) {
			if (record.isDeleted()) {
				record.data = itemData;
				record.deleteFlag = 0;
				record.updateTime = time;
				if (record.version == 0L) {
					record.syncAction = 1;
				} else {
					record.syncAction = 2;
				}
				record.syncTime = time;
			} else {
				record.data = itemData;
				record.updateTime = time;
				record.syncAction = 2;
				record.syncTime = time;
			}
		} else {
			record.data = itemData;
			record.updateTime = time;
			record.dirty = true;
			record.syncAction = 2;
			record.syncTime = time;
		}
		return record;
	}

	/**
	 * Applies the same state changes as putItem, case by case.
	 */
	final ShelfRecord replaceItem(ShelfData shelfData, int type, String itemId, String data, long time) {
		ShelfRecord record = shelfData.find(type, itemId);
		if (record == null) {
			record = new ShelfRecord(type, itemId, data);
			shelfData.add(record);
			record.deleteFlag = 0;
			record.version = 0L;
			record.updateTime = time;
			record.dirty = true;
			record.syncAction = 1;
			record.syncTime = time;
		} else if (record.dirty) {
			if (record.isDeleted()) {
				record.data = data;
				record.deleteFlag = 0;
				record.updateTime = time;

				if (record.version == 0L) {
					record.syncAction = 1;
				} else {
					record.syncAction = 2;
				}

				record.syncTime = time;
			} else {
				record.data = data;
				record.updateTime = time;
				record.syncAction = 2;
				record.syncTime = time;
			}

		} else {
			record.data = data;
			record.updateTime = time;
			record.dirty = true;
			record.syncAction = 2;
			record.syncTime = time;
		}
		return record;
	}

	/**
	 * Deleting an unknown item still creates a record, with empty data and version 0, so that the
	 * delete can be uploaded. The record stays in shelfData with deleteFlag 1 until
	 * PushResultHandler removes it.
	 */
	final ShelfRecord markDeleted(ShelfData shelfData, int type, String itemId, long time)
	{
		ShelfRecord record = shelfData.find(type, itemId);
		if (record == null)
		{
			record = new ShelfRecord(type, itemId, "");
			shelfData.add(record);
			record.version = 0L;
		}
		record.deleteFlag = 1;
		record.updateTime = time;
		record.dirty = true;
		record.syncAction = 3;
		record.syncTime = time;
		return record;
	}

	/**
	 * A session is opened only when this request made the queue non-empty. An unauthorized account
	 * fails the callback at once with an empty message.
	 */
	public void queueSync(boolean force, SyncCallback callback)
	{
		if (account.isAuthorized()) {
			SyncRequest request = new SyncRequest(this);
			request.account = account;
			request.forced = force;
			request.callback = callback;
			syncQueue.add(request);
			if (syncQueue.size() == 1) {
				processQueue();
			}
		} else {
			callback.onFailed("");
		}
	}

	/**
	 * Fails and discards head requests made under another account until one matches. It then opens
	 * a SyncSession for that request without removing it from the queue.
	 */
	final void processQueue()
	{
		SyncRequest request;
		for (;;) {
			if (syncQueue.isEmpty()) {
				request = null;
				break;
			}

			request = syncQueue.peek();
			if (request.account.isSameAccount(account)) {
				break;
			}

			request.callback.onFailed("");
			syncQueue.poll();
		}

		if (request != null)
		{
			new SyncSession(this, LocalSessionConfig.DEFAULT, request).open();
		}
	}
	
	void requestItem(ShelfSnapshot snapshot, SyncCallback callback)
	{
		requestItem(snapshot, new SyncFetchCallback(this, snapshot, callback));
	}

	void requestItem(ShelfSnapshot snapshot, FetchCallback callback) {
		if (this.account.isAuthorized()) {
			new FetchShelfSession(this, this.account.accountId, CloudSessionConfig.DEFAULT, this.account, snapshot, callback).open();
		} else {
			callback.onFailed("");
		}
	}

	public void queueReadingInfo(ReadingInfo readingInfo, ReadingCallback callback) {
		if (this.account.isAuthorized()) {
			this.readingQueue.add(new ReadingInfoRequest(this.account, readingInfo, callback));
			if (this.readingQueue.size() == 1) {
				processReadingQueue();
			}
		} else {
			callback.onFailed("");
		}
	}

	final void processReadingQueue() {
		ReadingInfoRequest request;
		while (true) {
			if (this.readingQueue.isEmpty()) {
				request = null;
				break;
			}
			request = this.readingQueue.peek();
			if (request.account.isSameAccount(this.account))
				break;
			request.callback.onFailed("");
			this.readingQueue.poll();
			continue;
		}
		if (request != null) {
			(new ReadingSyncSession(this, LocalSessionConfig.DEFAULT, request.readingInfo, request.account, this.needsSync, request.callback)).open();
		}
	}
	
	/**
	 * When there is nothing to push, it reports success at once. Otherwise PushResultHandler
	 * reconciles the local records once the server accepts them.
	 */
	void pushItems(ShelfSnapshot snapshot, List<ShelfRecord> items, ReadingCallback callback) {
		if (items.isEmpty()) {
			callback.onSucceeded();
		} else {
			sendItems(snapshot, items, new PushResultHandler(this, items, callback));
		}
	}

	private void sendItems(ShelfSnapshot snapshot, List<ShelfRecord> items, PushCallback callback) {
		new PushSession(this, this.account.accountId, CloudSessionConfig.DEFAULT, this.account, items, snapshot, callback).open();
	}
}
