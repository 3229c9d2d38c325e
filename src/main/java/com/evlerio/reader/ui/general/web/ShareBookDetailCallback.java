/*
 * Receives book details fetched for sharing and passes the detail's web URL, book and summary to
 * the controller's ShareEntranceContext; on error it shows the message as a long toast.
 */
package com.evlerio.reader.ui.general.web;

import android.text.TextUtils;
import android.widget.Toast;

import com.evlerio.reader.domain.store.BookDetailCallback;
import com.evlerio.reader.domain.store.DkStoreBookDetail;
import com.evlerio.reader.domain.store.DkStoreItem;
import com.evlerio.reader.ui.account.ShareEntranceContext;
import com.evlerio.reader.ui.general.DkToast;

class ShareBookDetailCallback implements BookDetailCallback {
	final QueryBookDetailTask owner;
	
	ShareBookDetailCallback(QueryBookDetailTask owner) {
		this.owner = owner;
	}
	
	@Override
	public void onFetchBookDetailOk(DkStoreItem item) {
		// Every item reaching this callback must be a DkStoreBookDetail, and any other type throws
		// ClassCastException here.
		DkStoreBookDetail detail = (DkStoreBookDetail)item;
		// The entrance context is created on first use and then reused for later shares from the
		// same controller.
		if (this.owner.owner.host.controller.mShareEntranceContext == null) {
			this.owner.owner.host.controller.mShareEntranceContext = new ShareEntranceContext(this.owner.owner.host.controller);
		}
		this.owner.owner.host.controller.mShareEntranceContext.share(
				this.owner.owner.host.controller.getContext(),
				detail.getWebUrl(),
				detail.getBook(),
				detail.getSummary(), null);
	} // method <(void) onFetchBookDetailOk(DkStoreItem)>

	@Override
	public void onFetchBookDetailError(String error) {
		// An empty or null error shows no toast.
		if (!TextUtils.isEmpty(error)) {
			DkToast.makeText(this.owner.owner.host.controller.getContext(), error,
					Toast.LENGTH_LONG).show();
		}
	}

}
