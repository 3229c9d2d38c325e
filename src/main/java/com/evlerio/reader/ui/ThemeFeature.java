package com.evlerio.reader.ui;

import com.evlerio.core.app.Feature;

public interface ThemeFeature extends Feature {
    PageLayoutProvider getTheme();
}
