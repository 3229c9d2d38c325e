package com.evlerio.reader.domain.bookshelf;

public enum BookLimitType {
}
