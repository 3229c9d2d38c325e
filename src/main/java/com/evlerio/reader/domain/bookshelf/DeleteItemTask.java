/*
 * Background job that marks one item deleted in the manager's shelf data and uploads only that
 * record. It does nothing without an authorized account or when the type is -1.
 */
package com.evlerio.reader.domain.bookshelf;

import java.util.Arrays;

class DeleteItemTask implements Runnable
{
	final BookshelfSyncManager manager;
	final int type;
	final String bookId;

	public DeleteItemTask(BookshelfSyncManager manager, int type, String bookId)
	{
		this.manager = manager;
		this.type = type;
		this.bookId = bookId;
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

		ShelfRecord item = this.manager.markDeleted(this.manager.shelfData, this.type, this.bookId, System.currentTimeMillis());
		ShelfRecord[] records = new ShelfRecord[1];
		records[0] = item;
		this.manager.uploadItems(Arrays.asList(records));
	}
}
