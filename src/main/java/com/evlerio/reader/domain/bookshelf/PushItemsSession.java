/*
 * Web session run after a server push succeeds. It calls init, writes the updated snapshot info,
 * then updates each record whose action is now 0 and deletes each with action 3. Results go to the
 * handler's reading callback; a change of account during the request is reported as failure.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.AccountHandle;

import java.util.ArrayList;
import java.util.Iterator;

class PushItemsSession extends WebSession
{
	public PushItemsSession(PushResultHandler handler, SessionConfig config, AccountHandle handle, ShelfSnapshot snapshot, ArrayList items)
	{
		super(config);
		this.handler = handler;
		this.handle = handle;
		this.snapshot = snapshot;
		this.items = items;
	}

	final AccountHandle handle;
	final PushResultHandler handler;
	final ArrayList items;
	final ShelfSnapshot snapshot;

	protected void onSessionFailed()
	{
		this.handler.callback.onFailed("");
	}

	protected void onSessionSucceeded()
	{
		if (!this.handle.isSameAccount(this.handler.manager.account))
		{
			this.handler.callback.onFailed("");
			return;
		}

		this.handler.callback.onSucceeded();
	}

	protected void onSessionTry()
		throws Exception
	{
		ShelfApi api = new ShelfApi(this.handle);
		api.init();
		api.updateInfo(this.snapshot);
		if (!this.items.isEmpty())
		{
			Iterator iterator = this.items.iterator();
			while (iterator.hasNext())
			{
				ShelfRecord record = (ShelfRecord)iterator.next();
				// PushResultHandler sets accepted adds and updates to action 0 before this runs,
				// which is why 0 rather than 1 or 2 is matched here.
				if (record.syncAction == 0)
				{
					api.updateItem(record);
				}
				else if (record.syncAction == 3)
				{
					api.deleteItem(record);
				}
			}
		}
	}
}
