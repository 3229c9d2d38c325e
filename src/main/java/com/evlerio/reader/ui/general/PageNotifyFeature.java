package com.evlerio.reader.ui.general;

import com.evlerio.core.app.Feature;

/**
 * Registered on a context by the page that web pages notify.
 */
public interface PageNotifyFeature extends Feature {
    void notifyPage(String page, String value, String extra);
}
