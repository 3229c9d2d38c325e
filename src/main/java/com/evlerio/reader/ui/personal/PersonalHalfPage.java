package com.evlerio.reader.ui.personal;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.R;
import com.evlerio.reader.ui.general.ReaderPage;

/**
 * The personal half page that the account page opens over itself.
 */
public class PersonalHalfPage extends ReaderPage {
    public PersonalHalfPage(ViewContext context) {
        super(context);
        TextView title = new TextView(context);
        title.setText(R.string.personal__half_page__title);
        title.setGravity(Gravity.CENTER);
        title.setBackgroundColor(Color.WHITE);
        setContentView(title);
    }
}
