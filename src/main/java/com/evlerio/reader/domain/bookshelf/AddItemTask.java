/*
 * Background job that records one item as added or changed in the manager's shelf data and uploads
 * only that record. It does nothing when the account is not authorized or the type is -1.
 */
package com.evlerio.reader.domain.bookshelf;

import java.util.Arrays;

class AddItemTask implements Runnable
{
	final BookshelfSyncManager manager;
	final int type;
	final String bookId;
	final String data;

	public AddItemTask(BookshelfSyncManager manager, int type, String itemId, String data)
	{
		this.manager = manager;
		this.type = type;
		this.bookId = itemId;
		this.data = data;
	}

	public void run()
	{
		if (!this.manager.account.isAuthorized())
		{
			return;
		}

		if (this.type == -1)
		{
			return;
		}

		ShelfRecord item = this.manager.putItem(this.manager.shelfData, this.type, this.bookId, this.data, System.currentTimeMillis());
		ShelfRecord[] records = new ShelfRecord[1];
		records[0] = item;
		this.manager.uploadItems(Arrays.asList(records));
	}
}
