/*
 * Background job that writes the same data string to many (type, itemId) pairs through replaceItem
 * and uploads all resulting records in one batch. Pairs with type -1 are skipped, and nothing runs
 * without an authorized account.
 */
package com.evlerio.reader.domain.bookshelf;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

class UpdateItemsTask implements Runnable
{
	final BookshelfSyncManager manager;
	final String data;
	final Collection items;

	public UpdateItemsTask(BookshelfSyncManager manager, Collection items, String data)
	{
		this.manager = manager;
		this.items = items;
		this.data = data;
	}

	public void run()
	{
		if (!this.manager.account.isAuthorized())
		{
			return;
		}

		ArrayList records = new ArrayList(this.items.size());
		Iterator iterator = this.items.iterator();
		while (true)
		{
			if (!iterator.hasNext())
			{
				// Upload happens only when the iterator is exhausted, so an empty or all -1
				// collection reaches uploadItems empty and opens no session.
				this.manager.uploadItems(records);
				return;
			}
					
			Pair pair = (Pair)iterator.next();
			int type = ((Integer)pair.first).intValue();
			if (type == -1)
			{
				continue;
			}
			String itemId = (String)pair.second;
			ShelfRecord item = this.manager.replaceItem(this.manager.shelfData, type, itemId, this.data, System.currentTimeMillis());
			records.add(item);
		}
	}
}
