package com.evlerio.common;

import com.evlerio.reader.R;

/**
 * The view-tag keys of the auto logger, the same ids that it reads through R.id.
 */
public final class TagIds {
    private TagIds() {
    }

    public static final int tag_auto_log__event_set = R.id.tag_auto_log__event_set;
    public static final int tag_auto_log__layout_id = R.id.tag_auto_log__layout_id;
    public static final int tag_auto_log__extra_info = R.id.tag_auto_log__extra_info;
    public static final int tag_auto_log__item_index = R.id.tag_auto_log__item_index;
}
