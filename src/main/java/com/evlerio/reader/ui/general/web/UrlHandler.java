package com.evlerio.reader.ui.general.web;

import android.net.Uri;
import android.text.TextUtils;

import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.ui.general.OnUrlInputListener;
import com.evlerio.reader.ui.general.DkToast;

class UrlHandler implements OnUrlInputListener {
    final StorePageController controller;

    UrlHandler(StorePageController storePageController) {
        this.controller = storePageController;
    }

    @Override
    public boolean handleUrl(String url) {
        Uri uri = Uri.parse(url);
        if (TextUtils.isEmpty(url)) {
            ServiceUrls.get().setServerHost("");
        } else {
            if (url.startsWith("http://")) {
                this.controller.loadUrl(url);
            } else {
                if (uri.getHost() == null) {
                    uri = Uri.parse("http://" + url);
                }
                // The path and query are dropped. An https input also lands here and keeps only
                // its host and port.
                url = "http://" + uri.getHost() + (uri.getPort() == -1 ? "" : ":" + uri.getPort());
                ServiceUrls.get().setServerHost(url);
            }
            DkToast.makeText(this.controller.getContext(), url, 1).show();
        }
        return true;
    }
}
