package com.evlerio.reader.domain.bookshelf;

/** The value an item's shelf record has now. */
class ItemState {
    private final String mValue;

    ItemState(String value) {
        mValue = value;
    }

    String getValue() {
        return mValue;
    }
}
