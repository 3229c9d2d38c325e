/*
 * Finishes a ShareAction after the user picks a channel in the dialog. It picks the texts for the
 * chosen type and builds a WeChatShareDialog or PlatformShareFlow with the shared result callback.
 * It then installs that as the controller's share controller and logs a statistics event named
 * after the chosen type.
 */
package com.evlerio.reader.ui.general.web;

import android.text.TextUtils;

import com.evlerio.reader.domain.statistics.autolog.core.AutoLogger;
import com.evlerio.reader.domain.statistics.event.EventBuilder;
import com.evlerio.reader.domain.statistics.event.StatEvent;
import com.evlerio.reader.ui.account.PlatformShareFlow;
import com.evlerio.reader.ui.account.WeChatShareDialog;
import com.evlerio.reader.ui.account.ShareChannelListener;
import com.evlerio.reader.ui.account.ShareResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ShareChannelChoiceListener implements ShareChannelListener {
	final ShareAction owner;
	/**
	 * This callback comes from ShareAction, so results reach the page under the same notifyId.
	 */
	final ShareResultCallback callback;
	
	ShareChannelChoiceListener(ShareAction owner, ShareResultCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onChoiced(String shareType) {
		// An empty choice builds nothing and logs no event.
		if (!TextUtils.isEmpty(shareType)) {
			String uiTitle = this.owner.title;
			String uiText = this.owner.text;
			String uiSummary = this.owner.summary;
			if (shareType.equals("weixin_timeline")) {
				// Timeline, use timeline texts.
				uiTitle = this.owner.weixinTitle;
				uiText = this.owner.weixinText;
				uiSummary = this.owner.weixinSummary;
			}

			// The branching matches ShareAction.run, but it is keyed on the chosen type instead of
			// the page's shareType.
			if (TextUtils.isEmpty(this.owner.imageUrl)) {
				// No image.
				this.owner.owner.host.controller.mShareController = new WeChatShareDialog(
						this.owner.owner.host.controller.getContext(), false, shareType, this.owner.shareUrl,
						uiTitle, uiText, uiSummary, this.owner.uuids, this.owner.traceIds,
						this.callback);
			} else {
				// Has image, use PlatformShareFlow; weibo takes its own text and the image.
				if (shareType.equals("weibo")) {
					uiText = this.owner.weiboTitle;
					uiSummary = this.owner.imageUrl;
				}
				this.owner.owner.host.controller.mShareController = new PlatformShareFlow(
						this.owner.owner.host.controller.getContext(),	// context
						shareType,			// shareType
						this.owner.shareUrl,			// url
						uiTitle,				// title
						uiText,					// text
						uiSummary, 				// image / summary
						this.callback);	// callback
			}
			
			this.owner.owner.host.controller.addSubController(this.owner.owner.host.controller.mShareController);
			this.owner.owner.host.controller.activate(this.owner.owner.host.controller.mShareController);

			// Report Stats if need.
			try {
				JSONObject json = new JSONObject();
				// putOpt skips a null statInfo, in which case the extra is "{}"; otherwise it is
				// {"bi": statInfo}.
				json.putOpt("bi", this.owner.statInfo);
				StatEvent logEvent = new EventBuilder().setName(shareType).setExtra(json.toString()).build();
				AutoLogger.getInstance().enqueueEvent(logEvent);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	} // method <(String)onChoiced>
}
