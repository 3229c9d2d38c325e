package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.ReloginSession;
import com.evlerio.reader.domain.account.UserAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Fetches items newer than the local snapshot's per-type versions and builds a new snapshot from
 * the reply.
 */
class FetchShelfSession extends ReloginSession
{
	public FetchShelfSession(BookshelfSyncManager paramBookshelfSyncManager, String paramString, com.evlerio.reader.common.webservices.SessionConfig paramSessionConfig, AccountHandle paramAccountHandle, ShelfSnapshot paramShelfSnapshot, FetchCallback paramFetchCallback)
	{
		super(paramString, paramSessionConfig);
		this.manager = paramBookshelfSyncManager;
		this.handle = paramAccountHandle;
		this.localSnapshot = paramShelfSnapshot;
		this.callback = paramFetchCallback;
	}

	final FetchCallback callback;
	private ArrayList<ShelfRecord> items;
	final AccountHandle handle;
	final ShelfSnapshot localSnapshot;
	final BookshelfSyncManager manager;
	private ShelfSnapshot snapshot;
	private WebResult<HashMap<Integer, FetchResult>> result;

	public void onReloginSessionTry()
		throws Exception
	{
		ShelfWebService service = new ShelfWebService(this, this.handle);

		// One request per type in ItemTypes.ALL. Each carries the local version so only newer
		// items are returned.
		ArrayList localArrayList = new ArrayList(ItemTypes.ALL.length);
		for(int type : ItemTypes.ALL){
			FetchRequest request = new FetchRequest();
			request.type = type;
			request.version = this.localSnapshot.getVersion(type);
			localArrayList.add(request);
		}

		this.result = service.fetchItems(localArrayList);
		// On a nonzero code, snapshot and items stay null. onSucceeded checks the code before it
		// uses them.
		if (this.result.code != 0)
		{
			return;
		}
		snapshot = new ShelfSnapshot();
		items = new ArrayList();
		snapshot.accountId = this.handle.accountId;
		Iterator localIterator = this.result.value.values().iterator();
		while (localIterator.hasNext())
		{
			FetchResult fetchResult = (FetchResult)localIterator.next();
			snapshot.setInfo(fetchResult.type, fetchResult.info);
			// The new version is the highest item version seen and is never below the local one.
			// Example: local 7 with items 5, 9, 8 gives 9; no items keeps 7.
			long l = this.localSnapshot.getVersion(fetchResult.type);
			Iterator itemIterator = fetchResult.items.iterator();
			while (itemIterator.hasNext())
			{
				ShelfRecord record = (ShelfRecord)itemIterator.next();
				if (record.version <= l)
				{
					continue;
				}
				l = record.version;
			}
			snapshot.setVersion(fetchResult.type, l);
			items.addAll(fetchResult.items);
			continue;
		}
	}

	public void onReloginSessionSucceeded()
	{
		// A reply for an account that is no longer current is reported as a failure, so it never
		// reaches another account's shelf.
		if (!this.handle.isSameAccount(this.manager.account))
		{
			this.callback.onFailed("");
			return;
		}

		if (this.result.code != 0)
		{
			this.callback.onFailed(this.result.message);
			return;
		}

		this.callback.onFetched(this.snapshot, this.items);
	}

	/**
	 * Code 1 triggers a relogin; onRelogin swaps the manager's account handle.
	 */
	public boolean shouldRelogin()
	{
		return this.result.code == 1;
	}

	public void onRelogin(UserAccount account)
	{
		this.manager.account = new AccountHandle(account);
	}

	public void onReloginSessionFailed(String paramString)
	{
		this.callback.onFailed(paramString);
	}
}
