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

	/**
	 * Only the second reading info's start position is used. The book is updated, and the callback
	 * gets true, only when that position differs from the book's. A failed fetch gives false;
	 * upload events are ignored.
	 */
	public void onSyncSucceeded(DkCloudReadingInfo paramDkCloudReadingInfo1, DkCloudReadingInfo paramDkCloudReadingInfo2, String paramString)
	{
		BookPosition position = BookPosition.from(paramDkCloudReadingInfo2.getReadingProgress().getStartPos());
		if (BookPosition.isSame(position, book.readingPosition))
		{
			callback.run(false);
			return;
		}

		book.setReadingPosition(position);
		callback.run(true);
	}

	public void onSyncFailed(DkCloudReadingInfo paramDkCloudReadingInfo, String paramString1, String paramString2)
	{
		callback.run(false);
	}

	public void onSyncConflict(DkCloudReadingInfo paramDkCloudReadingInfo1, DkCloudReadingInfo paramDkCloudReadingInfo2, String paramString)
	{
	}

	public void onSyncConflictFailed(DkCloudReadingInfo paramDkCloudReadingInfo, String paramString1, String paramString2)
	{
	}
}
