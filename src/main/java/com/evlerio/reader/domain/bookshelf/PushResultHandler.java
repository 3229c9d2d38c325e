/*
 * Callback for a server push. It reconciles the local records with what was sent, then starts a
 * PushItemsSession with the new snapshot. Conflict and failure go straight to the reading
 * callback, and failure messages are replaced by an empty string.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.domain.account.AccountHandle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class PushResultHandler
	implements PushCallback
{
	final ReadingCallback callback;
	final BookshelfSyncManager manager;
	final List items;

	public PushResultHandler(BookshelfSyncManager manager, List items, ReadingCallback callback)
	{
		this.manager = manager;
		this.items = items;
		this.callback = callback;
	}

	public void onConflict()
	{
		this.callback.onConflict();
	}

	public void onPushed(ShelfSnapshot snapshot)
	{
		AccountHandle handle = this.manager.account;
		ArrayList localArrayList = new ArrayList(this.items.size());
		Iterator localIterator = this.items.iterator();
		while (localIterator.hasNext())
		{
			ShelfRecord item = (ShelfRecord)localIterator.next();
			ShelfRecord itemLocal = this.manager.shelfData.find(item.type, item.itemId);
			// Skips records edited again after the copy was sent: a changed action or syncTime
			// means a newer edit is still pending.
			if ((itemLocal == null) || (itemLocal.syncAction != item.syncAction) || (itemLocal.syncTime != item.syncTime))
			{
				continue;
			}
			
			if ((itemLocal.syncAction == 1) || (itemLocal.syncAction == 2))
			{
				itemLocal.dirty = false;
				itemLocal.version = snapshot.getVersion(itemLocal.type);
				itemLocal.syncAction = 0;
			}
			
			else if (itemLocal.syncAction == 3)
			{
				// A confirmed delete leaves local data entirely; its copy is still passed on so
				// the session can delete it.
				this.manager.shelfData.remove(itemLocal);
			}
			localArrayList.add(itemLocal.copy());
		}
		new PushItemsSession(this, LocalSessionConfig.DEFAULT, handle, snapshot, localArrayList).open();
	}

	public void onFailed(String paramString)
	{
		this.callback.onFailed("");
	}
}
