/*
 * Parses the page list JSON held by its owner and pushes either one store page or a tabbed group
 * of store pages through the ReaderFeature of the controller's context.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.core.app.Controller;
import com.evlerio.core.sys.ThrowingRunnable;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.ui.general.TabPagesController;

import org.json.JSONArray;
import org.json.JSONObject;

class PushStorePageAction implements ThrowingRunnable {
	final OpenStorePagesAction owner;
	
	PushStorePageAction(OpenStorePagesAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() throws Exception {
		JSONObject json = new JSONObject(this.owner.json);
		JSONArray data = json.optJSONArray("data");
		int position = json.optInt("position");
		// An empty data array returns before any controller is built.
		if (data.length() == 0) {
			return;
		}

		Controller controller = null;
		// A single entry becomes one StorePageController titled from its entry, and position is
		// ignored in that case.
		if (data.length() < 2) {
			JSONObject object = data.getJSONObject(0);
			String title = object.optString("title", "");
			String url = object.optString("url");

			StorePageController page = new StorePageController(this.owner.host.controller.getContext());
			page.loadUrl(url);
			page.setPageTitle(title);
			controller = page;
		} else {
			// Two or more entries become tabs: each page hides its own title, its title string
			// labels the tab instead, and position picks the current tab, so three entries with
			// position 1 open on the second tab.
			TabPagesController group = new TabPagesController(this.owner.host.controller.getContext());
			for (int i = 0; i < data.length(); ++i) {
				JSONObject object = data.getJSONObject(i);
				String title = object.optString("title", "");
				String url = object.optString("url");

				StorePageController page = new StorePageController(this.owner.host.controller.getContext());
				page.loadUrl(url);
				page.setHasTitle(false);
				group.addTab(page, title);
			}
			group.setCurrentPage(position);
			controller = group;
		}

		this.owner.host.controller.getContext()
				.queryFeature(ReaderFeature.class).pushPageSmoothly(controller, null);
	} // method <(void)run()>

}
