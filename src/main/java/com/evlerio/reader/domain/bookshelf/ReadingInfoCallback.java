/*
 * Listener for a reading-info sync that moves a book's reading position to the merged start
 * position when it differs. It tells the result callback whether the position changed. Failures
 * report false, and conflict events are ignored and never call the callback.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.core.sys.ResultCallback;
import com.evlerio.reader.domain.cloud.DkCloudReadingInfo;
import com.evlerio.reader.domain.cloud.ReadingInfoSyncListener;

class ReadingInfoCallback implements ReadingInfoSyncListener
{
	final Book book;
	final ResultCallback callback;

	public ReadingInfoCallback(Book book, ResultCallback callback)
	{
		this.book = book;
		this.callback = callback;
	}

	public void onSyncSucceeded(DkCloudReadingInfo cloudInfo, DkCloudReadingInfo mergedInfo, String tag)
	{
		BookPosition position = BookPosition.from(mergedInfo.getReadingProgress().getStartPos());
		// Equal positions report false without touching the book.
		if (BookPosition.isSame(position, book.readingPosition))
		{
			callback.run(false);
			return;
		}

		book.setReadingPosition(position);
		callback.run(true);
	}

	public void onSyncFailed(DkCloudReadingInfo info, String errorMessage, String tag)
	{
		callback.run(false);
	}

	public void onSyncConflict(DkCloudReadingInfo cloudInfo, DkCloudReadingInfo mergedInfo, String tag)
	{
	}

	public void onSyncConflictFailed(DkCloudReadingInfo info, String errorMessage, String tag)
	{
	}
}
