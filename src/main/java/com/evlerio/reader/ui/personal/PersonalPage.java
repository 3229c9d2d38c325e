package com.evlerio.reader.ui.personal;

import android.view.Gravity;
import android.widget.TextView;

import com.evlerio.core.app.BaseView;
import com.evlerio.core.app.ViewContext;

/**
 * A page of the personal centre, with its title at the top.
 */
public class PersonalPage extends BaseView {
    public PersonalPage(ViewContext context, int titleId) {
        super(context);
        TextView title = new TextView(context);
        title.setText(titleId);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setBackgroundColor(0xFFFFFFFF);
        setContentView(title);
    }
}
