/*
 * Forwards each reading-sync outcome to the session's own callback and then finishes the session,
 * so the callback runs before finish.
 */
package com.evlerio.reader.domain.bookshelf;

class ReadingCallbackAdapter
	implements ReadingCallback
{
	public ReadingCallbackAdapter(ReadingSyncSession session)
	{
		this.session = session;
	}

	final ReadingSyncSession session;

	public void onSucceeded()
	{
		this.session.callback.onSucceeded();
		this.session.finish();
	}

	public void onFailed(String message)
	{
		this.session.callback.onFailed(message);
		this.session.finish();
	}

	public void onConflict()
	{
		this.session.callback.onConflict();
		this.session.finish();
	}
}
