package com.evlerio.reader.ui.general;

import android.content.Context;
import android.util.AttributeSet;

import com.evlerio.core.ui.LinearScrollView;

/**
 * The scrolling view of a book's pages ({@link PageItem}s); {@link PagesViewListener} and
 * {@link CurrentPageChangeListener} hear it.
 */
public class PagesView extends LinearScrollView {
    public PagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
