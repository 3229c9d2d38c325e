package com.evlerio.reader.ui.reading;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ViewContext;

/**
 * A popup shown in the reading menu's place; back takes it away.
 */
public class PopupView extends Controller {
    public PopupView(ViewContext context) {
        super(context);
    }

    @Override
    protected boolean onBack() {
        ReadingFeature reading = getContext().queryFeature(ReadingFeature.class);
        if (reading != null) {
            reading.hideMenu(null);
        }
        return true;
    }
}
