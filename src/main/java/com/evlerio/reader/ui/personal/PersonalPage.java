package com.evlerio.reader.ui.personal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.ui.general.PageHeaderView;

/**
 * A page of the personal centre: a header with its title and a back button, over the body that
 * the page puts in.
 */
public class PersonalPage extends Controller {
    private final FrameLayout mBody;

    public PersonalPage(ViewContext context, int titleId) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        PageHeaderView header = new PageHeaderView(context);
        header.setLeftTitle(titleId);
        header.setOnBackListener(new PageBackListener(this));
        content.addView(header);
        mBody = new FrameLayout(context);
        content.addView(mBody, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        setContentView(content);
    }

    protected void setBody(View body) {
        mBody.removeAllViews();
        mBody.addView(body);
    }
}
