package com.evlerio.reader.ui.general;

public interface OnUrlInputListener {
    /** True when the typed url was handled. */
    boolean handleUrl(String url);
}
