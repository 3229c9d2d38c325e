/*
 * Lookup tables that map BookState and StorePageController.TabState constants, by ordinal, to case
 * numbers 1 to 4 and 1 to 3; both are filled once in the static initializer.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.domain.bookshelf.BookState;

class SwitchMaps {
    /**
     * Sized by the enum's constant count, so every ordinal is a valid index; constants not
     * assigned below keep 0.
     */
    static final int[] sBookStateSwitch = new int[BookState.values().length];
    static final int[] sTabStateSwitch;

    SwitchMaps() {
    }

    static {
        // Each assignment catches NoSuchFieldError, so a missing constant leaves its entry at 0
        // instead of failing class initialization.
        try {
            sBookStateSwitch[BookState.UPDATING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            sBookStateSwitch[BookState.DOWNLOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            sBookStateSwitch[BookState.CLOUD_ONLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            sBookStateSwitch[BookState.NORMAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Built in the same static block after the book table, so the final field is assigned
        // exactly once.
        sTabStateSwitch = new int[StorePageController.TabState.values().length];
        try {
            sTabStateSwitch[StorePageController.TabState.OVER_SURFING_BAR_HEAD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            sTabStateSwitch[StorePageController.TabState.OVER_HALF_SURFING_BAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            sTabStateSwitch[StorePageController.TabState.OVER_SURFING_BAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
