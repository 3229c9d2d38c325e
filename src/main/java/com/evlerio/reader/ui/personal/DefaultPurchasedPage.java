package com.evlerio.reader.ui.personal;

import com.evlerio.core.app.ViewContext;
import com.evlerio.res.Strings;

/**
 * The purchased books of the device's anonymous account.
 */
public class DefaultPurchasedPage extends PersonalPage {
    public DefaultPurchasedPage(ViewContext context) {
        super(context, Strings.surfing__shared__purchased);
    }
}
