package com.evlerio.reader.ui.general;

import com.evlerio.core.ui.ItemsAdapter;

/**
 * The adapter of a {@link FlipperView}: one item per page.
 */
public abstract class FlipperAdapter extends ItemsAdapter {
}
