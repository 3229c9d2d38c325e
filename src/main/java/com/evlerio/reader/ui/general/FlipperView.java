package com.evlerio.reader.ui.general;

import android.content.Context;
import android.util.AttributeSet;

import com.evlerio.core.ui.ItemsAdapter;
import com.evlerio.core.ui.ItemsView;

/**
 * An {@link ItemsView} whose pages come from the adapter that the subclass creates.
 */
public abstract class FlipperView extends ItemsView {
    public FlipperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(createAdapter());
    }

    protected abstract FlipperAdapter createFlipperAdapter();

    protected ItemsAdapter createAdapter() {
        return createFlipperAdapter();
    }
}
