package com.evlerio.reader.ui.account;

/**
 * Hears the channel ("weixin", "weixin_timeline" or "weibo") that the user picked to share to.
 */
public interface ShareChannelListener {
    void onChoiced(String shareType);
}
