package com.evlerio.reader.domain.bookshelf;

public interface RecentBookCallback {
}
