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

	public UpdateItemsTask(BookshelfSyncManager paramBookshelfSyncManager, Collection paramCollection, String paramString)
	{
		this.manager = paramBookshelfSyncManager;
		this.items = paramCollection;
		this.data = paramString;
	}

	/**
	 * Every pair shares this.data, but each takes its own current time. One upload follows the
	 * loop, and uploadItems ignores an empty list.
	 */
	public void run()
	{
		if (!this.manager.account.isAuthorized())
		{
			return;
		}

		ArrayList localArrayList = new ArrayList(this.items.size());
		Iterator localIterator = this.items.iterator();
		while (true)
		{
			if (!localIterator.hasNext())
			{
				this.manager.uploadItems(localArrayList);
				return;
			}
					
			Pair localPair = (Pair)localIterator.next();
			int type = ((Integer)localPair.first).intValue();
			if (type == -1)
			{
				continue;
			}
			String bkId = (String)localPair.second;
			ShelfRecord item = this.manager.replaceItem(this.manager.shelfData, type, bkId, this.data, System.currentTimeMillis());
			localArrayList.add(item);
		}
	}
}
