/*
 * Web session that loads the whole shelf for an account into a fresh ShelfData and, on success,
 * hands it to the manager to replace its local data. Results for an account that is no longer
 * current are reported as failures. The listener may be null.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.AccountHandle;

class FetchAllSession extends WebSession
{
	final BookshelfSyncManager manager;

	public FetchAllSession(BookshelfSyncManager manager, SessionConfig config, AccountHandle handle, SyncListener listener)
	{
		super(config);
		this.manager = manager;
		this.handle = handle;
		this.listener = listener;
	}

	final private ShelfData data = new ShelfData();
	final AccountHandle handle;
	final SyncListener listener;

	protected void onSessionFailed()
	{
		if (this.listener != null)
		{
			this.listener.onFailed();
		}
	}

	protected void onSessionSucceeded()
	{
		// Discards the loaded data if the manager's account changed while the request ran.
		if (!this.handle.isSameAccount(this.manager.account))
		{
			if (listener != null)
			{
				listener.onFailed();
			}
			return;
		}

		this.manager.applyShelfData(this.data);
		if (this.listener != null)
		{
			listener.onSucceeded();
		}
	}

	protected void onSessionTry()
		throws Exception
	{
		ShelfApi api = new ShelfApi(this.handle);
		api.init();
		this.data.load(api);
	}
}
