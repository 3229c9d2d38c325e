/*
 * Refreshes the manager's shelf and then starts listening for account changes.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.domain.account.AccountManager;

class SyncOnReadyTask implements Runnable
{
	public SyncOnReadyTask(BookshelfSyncManager manager)
	{
		this.manager = manager;
	}

	final BookshelfSyncManager manager;

	public void run()
	{
		manager.refresh();
		AccountManager.get().addAccountListener(new AccountChangeListener(this));
	}
}
