/*
 * Session that can log in again. It groups records by type and sends one push request per type
 * with that type's snapshot info. On success it writes the returned info and version for each type
 * back into the same snapshot object. The success hook reports to the push callback: a changed
 * account gives failure, code 209 gives onConflict, any other non-zero code gives failure with the
 * server message, and 0 gives onPushed with the updated snapshot.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.ReloginSession;
import com.evlerio.reader.domain.account.UserAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

class PushSession extends ReloginSession
{
	public PushSession(BookshelfSyncManager manager, String accountId, com.evlerio.reader.common.webservices.SessionConfig config, AccountHandle handle, List items, ShelfSnapshot snapshot, PushCallback callback)
	{
		super(accountId, config);
		this.manager = manager;
		this.handle = handle;
		this.items = items;
		this.snapshot = snapshot;
		this.callback = callback;
	}

	final PushCallback callback;
	final AccountHandle handle;
	final List items;
	final BookshelfSyncManager manager;
	final ShelfSnapshot snapshot;
	private WebResult<HashMap<Integer, PushResult>> result;

	public void onReloginSessionTry()
		throws Exception
	{
		ShelfWebService service = new ShelfWebService(this, this.handle);

		HashMap requestsByType = new HashMap();
		Iterator iterator = this.items.iterator();

		while (iterator.hasNext())
		{
			ShelfRecord record = (ShelfRecord)iterator.next();
			// Example: records of types 1, 2 and 1 produce two requests; the type 1 request holds
			// the first and third records in list order.
			PushRequest request = (PushRequest)requestsByType.get(Integer.valueOf(record.type));
			if (request == null)
			{
				request = new PushRequest();
				request.type = record.type;
				request.info = this.snapshot.getInfo(request.type);
				request.items = new ArrayList();
				requestsByType.put(Integer.valueOf(request.type), request);
			}
			request.items.add(record);
		}

		this.result = service.pushItems(requestsByType.values());
		// The snapshot is changed in place only on code 0, so a failed push leaves its versions
		// untouched.
		if (this.result.code == 0)
		{
			Iterator resultIterator = this.result.value.values().iterator();
			while (resultIterator.hasNext())
			{
				PushResult pushResult = (PushResult)resultIterator.next();
				this.snapshot.setInfo(pushResult.type, pushResult.info);
				this.snapshot.setVersion(pushResult.type, pushResult.version);
			}
		}
	}

	public void onReloginSessionSucceeded()
	{
		if (!this.handle.isSameAccount(this.manager.account))
		{
			this.callback.onFailed("");
			return;
		}

		if (this.result.code == 209)
		{
			this.callback.onConflict();
			return;
		}

		if (this.result.code != 0)
		{
			this.callback.onFailed(this.result.message);
			return;
		}

		this.callback.onPushed(this.snapshot);
	}

	public boolean shouldRelogin()
	{
		// Code 1 makes ReloginSession log in again; onRelogin then swaps the manager's account
		// handle.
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
