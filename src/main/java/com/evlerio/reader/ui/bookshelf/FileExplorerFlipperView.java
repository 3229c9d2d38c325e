/*
 * A FlipperView whose adapter is a FileExplorerFlipperAdapter built for this view; createAdapter
 * hands off to createFlipperAdapter, so both hooks give an adapter of the same kind.
 */
package com.evlerio.reader.ui.bookshelf;

import android.content.Context;
import android.util.AttributeSet;

import com.evlerio.core.ui.ItemsAdapter;
import com.evlerio.reader.ui.general.FlipperAdapter;
import com.evlerio.reader.ui.general.FlipperView;

public class FileExplorerFlipperView extends FlipperView {
    public FileExplorerFlipperView(Context context) {
        this(context, null);
    }

    public FileExplorerFlipperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected FlipperAdapter createFlipperAdapter() {
        return new FileExplorerFlipperAdapter(this);
    }

    @Override
    protected ItemsAdapter createAdapter() {
        return createFlipperAdapter();
    }
}
