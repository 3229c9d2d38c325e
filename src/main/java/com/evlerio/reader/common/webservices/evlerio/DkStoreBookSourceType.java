package com.evlerio.reader.common.webservices.evlerio;

/**
 * How an account came to own a store book: bought it, got it as a gift, or bought it and gave it away.
 */
public enum DkStoreBookSourceType {
    NORMAL, GIFT, GIFTED
}
