/*
 * Background job that applies a batch of item changes to the manager's shelf data and uploads the
 * resulting records in one call. Action 1 goes through putItem, 2 through replaceItem and 3
 * through markDeleted; any other action and every type -1 entry is skipped.
 */
package com.evlerio.reader.domain.bookshelf;

import java.util.ArrayList;
import java.util.List;

class ApplyChangesTask implements Runnable
{
	final BookshelfSyncManager manager;
	final List changes;

	public ApplyChangesTask(BookshelfSyncManager manager, List changes)
	{
		this.manager = manager;
		this.changes = changes;
	}

	@Override
	public void run()
	{
		if (!manager.account.isAuthorized())
		{
			return;
		}

		ArrayList records = new ArrayList(changes.size());
		

		for (ItemChange change : (List<ItemChange>) changes) {
			int type = change.type;
			if(type == -1)
				continue;
			String itemId = change.itemId;
			if (change.action == 1){
				String data = ((AddItemData) change.payload).data;
				// A null payload string is stored as empty, matching how the manager's public
				// methods treat null data.
				if(data == null){
					data = "";
				}
				records.add(manager.putItem(manager.shelfData, type, itemId, data, System.currentTimeMillis()));
			} else if (change.action == 2){
				String data = ((UpdateItemData) change.payload).data;
				if(data == null){
					data = "";
				}
				records.add(manager.replaceItem(manager.shelfData, type, itemId, data, System.currentTimeMillis()));
			} else if (change.action == 3){
				records.add(manager.markDeleted(manager.shelfData, type, itemId, System.currentTimeMillis()));
			} 
		}
		manager.uploadItems(records);
	}
}
