package com.evlerio.reader.ui.general;

import com.evlerio.core.app.Feature;

/**
 * Registered on a context by the page that owns the header's action button.
 */
public interface HeaderActionFeature extends Feature {
    void perform(String action, String value, String extra);
}
