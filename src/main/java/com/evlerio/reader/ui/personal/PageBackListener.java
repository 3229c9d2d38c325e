package com.evlerio.reader.ui.personal;

import com.evlerio.reader.ui.general.BackListener;

/**
 * The header's back button takes the personal page away.
 */
class PageBackListener implements BackListener {
    final PersonalPage page;

    PageBackListener(PersonalPage page) {
        this.page = page;
    }

    @Override // com.evlerio.reader.ui.general.BackListener
    public boolean onBack() {
        return this.page.requestDetach();
    }
}
