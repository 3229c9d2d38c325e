package com.evlerio.reader.domain.bookshelf;

class UpdateItemData {
    final String oldData;
    final String data;

    UpdateItemData(String oldData, String data) {
        this.oldData = oldData;
        this.data = data;
    }
}
