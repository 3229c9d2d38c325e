package com.evlerio.reader.ui.personal;

/**
 * Holds the personal centre for a callback that opens a page over it.
 */
class PersonalPageHolder {
    final AccountSummaryController controller;

    PersonalPageHolder(AccountSummaryController controller) {
        this.controller = controller;
    }
}
