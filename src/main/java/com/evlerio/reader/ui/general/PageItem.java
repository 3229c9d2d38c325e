package com.evlerio.reader.ui.general;

import android.view.View;

/**
 * A page shown by a {@link PagesView}.
 */
public interface PageItem {
    View getView();
}
