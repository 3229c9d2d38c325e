/*
 * Session that can log in again and that asks the server for every item type, sending the versions
 * held in a local snapshot. It builds a new snapshot and a list of the returned records. The
 * network work runs in onReloginSessionTry. The success hook then checks the account and the
 * result code before calling the fetch callback. A result code of 1 triggers relogin, which
 * installs a new account handle on the manager.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.ReloginSession;
import com.evlerio.reader.domain.account.UserAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

class FetchShelfSession extends ReloginSession
{
	public FetchShelfSession(BookshelfSyncManager manager, String accountId, com.evlerio.reader.common.webservices.SessionConfig config, AccountHandle handle, ShelfSnapshot localSnapshot, FetchCallback callback)
	{
		super(accountId, config);
		this.manager = manager;
		this.handle = handle;
		this.localSnapshot = localSnapshot;
		this.callback = callback;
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

		// One request per type in ItemTypes.ALL, each carrying the local snapshot's version for
		// that type.
		ArrayList requests = new ArrayList(ItemTypes.ALL.length);
		for(int type : ItemTypes.ALL){
			FetchRequest request = new FetchRequest();
			request.type = type;
			request.version = this.localSnapshot.getVersion(type);
			requests.add(request);
		}

		this.result = service.fetchItems(requests);
		// On a non-zero code, snapshot and items stay null; the success hook reports the failure
		// before reading them.
		if (this.result.code != 0)
		{
			return;
		}
		snapshot = new ShelfSnapshot();
		items = new ArrayList();
		snapshot.accountId = this.handle.accountId;
		Iterator iterator = this.result.value.values().iterator();
		while (iterator.hasNext())
		{
			FetchResult fetchResult = (FetchResult)iterator.next();
			snapshot.setInfo(fetchResult.type, fetchResult.info);
			// The new version for a type is the highest of the local version and every returned
			// record version. Example: local 7 with records at 5, 9 and 8 gives 9; with no records
			// it stays 7.
			long maxVersion = this.localSnapshot.getVersion(fetchResult.type);
			Iterator itemIterator = fetchResult.items.iterator();
			while (itemIterator.hasNext())
			{
				ShelfRecord record = (ShelfRecord)itemIterator.next();
				if (record.version <= maxVersion)
				{
					continue;
				}
				maxVersion = record.version;
			}
			snapshot.setVersion(fetchResult.type, maxVersion);
			items.addAll(fetchResult.items);
			continue;
		}
	}

	public void onReloginSessionSucceeded()
	{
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

	public boolean shouldRelogin()
	{
		return this.result.code == 1;
	}

	public void onRelogin(UserAccount account)
	{
		this.manager.account = new AccountHandle(account);
	}

	public void onReloginSessionFailed(String message)
	{
		this.callback.onFailed(message);
	}
}
