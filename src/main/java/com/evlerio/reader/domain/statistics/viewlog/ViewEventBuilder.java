/*
 * Builds a StatEvent from a view using its resource id name, its auto-log tags and its content
 * description. Then each handler whose type matches the view adds its own attributes, and
 * ViewGroups also pass through TextContentExtractor for text.
 */
package com.evlerio.reader.domain.statistics.viewlog;

import android.text.TextUtils;
import android.view.View;

import com.evlerio.readec.R;
import com.evlerio.reader.domain.statistics.event.EventBuilder;
import com.evlerio.reader.domain.statistics.event.StatEvent;

import java.util.LinkedList;
import java.util.List;

public class ViewEventBuilder {

    private final List<ViewAttributeHandler> handlers = new LinkedList<>();

    public ViewEventBuilder() {
        handlers.add(new ViewAttributeHandlerImpl());
        handlers.add(new TextContentExtractor());
    }

    public StatEvent build(View view) {
        EventBuilder event = new EventBuilder();
        int id = view.getId();
        if (id != View.NO_ID) {
            // Android throws Resources.NotFoundException if the id has no resource entry.
            String entryName = view.getResources().getResourceEntryName(id);
            event.setId(entryName);
        }

        // layout id
        String layoutId = (String) view.getTag(R.id.tag_auto_log__layout_id);
        if (!TextUtils.isEmpty(layoutId)) {
            event.setName(layoutId);
        }

        CharSequence description = view.getContentDescription();
        if (!TextUtils.isEmpty(description)) {
            event.setDescription(description.toString());
        }

        String extraInfo = (String) view.getTag(R.id.tag_auto_log__extra_info);
        if (!TextUtils.isEmpty(extraInfo)) {
            event.setExtra(extraInfo);
        }

        String index = (String) view.getTag(R.id.tag_auto_log__item_index);
        if (!TextUtils.isEmpty(index)) {
            event.setItemIndex(index);
        }

        // Handlers run in list order on the same builder, and their return values are ignored, so
        // they must modify it in place.
        for (ViewAttributeHandler handler : handlers) {
            if (handler.getType().isInstance(view)) {
                handler.handle(view, event);
            }
        }

        return event.build();
    }
}
