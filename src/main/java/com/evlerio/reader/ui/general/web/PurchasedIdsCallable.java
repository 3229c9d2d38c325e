/*
 * Filters a JSON array of book ids down to those found among the user's purchased books or
 * purchased fictions, and returns the matches as a JSON array string.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.domain.cloud.DkUserPurchasedBooksManager;
import com.evlerio.reader.domain.cloud.DkUserPurchasedFictionsManager;

import java.util.concurrent.Callable;

import org.json.JSONArray;

class PurchasedIdsCallable implements Callable {
	final JsBridge host;
	final String json;
	
	PurchasedIdsCallable(JsBridge host, String json) {
		this.host = host;
		this.json = json;
	}

	@Override
	public Object call() throws Exception {
		return purchasedIds();
	}
	
	public String purchasedIds() throws Exception {
		JSONArray array = null;
		
		JSONArray result = new JSONArray();
		
		array = new JSONArray(json);
		// Input order is kept and ids owned in neither manager are dropped, so ["a","b"] with only
		// b purchased yields ["b"].
		for (int i = 0; i < array.length(); ++i) {
			String bookId = array.optString(i);
			if (DkUserPurchasedBooksManager.get().getPurchasedBook(bookId) != null
					|| DkUserPurchasedFictionsManager.get().getPurchasedFiction(bookId) != null){
				result.put(bookId);
			}
		}
		
		return result.toString();
	}
}
