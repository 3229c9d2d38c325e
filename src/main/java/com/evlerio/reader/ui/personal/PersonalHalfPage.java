package com.evlerio.reader.ui.personal;

import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.ui.general.ReaderPage;

/**
 * The personal centre as a half page that the account page opens over itself.
 */
public class PersonalHalfPage extends ReaderPage {
    public PersonalHalfPage(ViewContext context) {
        super(context);
        PersonalController centre = new PersonalController(context);
        setContentView(centre.getContentView());
        addSubController(centre);
    }
}
