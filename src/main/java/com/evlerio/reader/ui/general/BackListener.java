package com.evlerio.reader.ui.general;

public interface BackListener {
    /** True when the press was handled. */
    boolean onBack();
}
