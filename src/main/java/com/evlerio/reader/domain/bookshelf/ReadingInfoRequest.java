package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.domain.account.AccountHandle;

class ReadingInfoRequest {
    final AccountHandle account;
    final ReadingInfo readingInfo;
    final ReadingCallback callback;

    ReadingInfoRequest(AccountHandle account, ReadingInfo readingInfo, ReadingCallback callback) {
        this.account = account;
        this.readingInfo = readingInfo;
        this.callback = callback;
    }
}
