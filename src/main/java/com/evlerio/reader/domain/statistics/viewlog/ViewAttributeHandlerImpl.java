package com.evlerio.reader.domain.statistics.viewlog;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evlerio.reader.domain.statistics.event.EventBuilder;

/**
 * For any view: the text of a text view (a button), and the position of an item in a list.
 */
public class ViewAttributeHandlerImpl implements ViewAttributeHandler<View> {

    @Override
    public Class<View> getType() {
        return View.class;
    }

    @Override
    public EventBuilder handle(View view, EventBuilder event) {
        if (view instanceof TextView && !TextUtils.isEmpty(((TextView) view).getText())) {
            event.setText(((TextView) view).getText().toString());
        }
        if (view.getParent() instanceof AdapterView) {
            int position = ((AdapterView<?>) view.getParent()).getPositionForView(view);
            if (position != AdapterView.INVALID_POSITION) {
                event.setItemIndex(String.valueOf(position));
            }
        }
        return event;
    }
}
