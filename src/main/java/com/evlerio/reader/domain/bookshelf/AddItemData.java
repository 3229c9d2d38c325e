package com.evlerio.reader.domain.bookshelf;

class AddItemData {
    final String data;

    AddItemData(String data) {
        this.data = data;
    }
}
