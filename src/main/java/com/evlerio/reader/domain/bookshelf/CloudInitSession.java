/*
 * Web session that only calls init on a ShelfApi built for the given handle. Its success and
 * failure hooks do nothing, so the caller gets no result.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.AccountHandle;

class CloudInitSession extends WebSession
{
	public CloudInitSession(AccountChangeListener owner, SessionConfig config, AccountHandle handle)
	{
		super(config);
		this.owner = owner;
		this.handle = handle;
	}

	final AccountHandle handle;
	final AccountChangeListener owner;

	protected void onSessionFailed()
	{
	}

	protected void onSessionSucceeded()
	{
	}

	protected void onSessionTry()
		throws Exception
	{
		new ShelfApi(this.handle).init();
	}
}
