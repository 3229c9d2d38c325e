package com.evlerio.reader.domain.bookshelf;

class CloudIndexEntry {
    final String value;

    CloudIndexEntry(String value) {
        this.value = value;
    }
}
