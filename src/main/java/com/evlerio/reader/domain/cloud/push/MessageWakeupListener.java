package com.evlerio.reader.domain.cloud.push;

/**
 * The kinds of pass-through push messages that wake a part of the app.
 */
public interface MessageWakeupListener {
    enum MessageSubType {
        MESSAGE_CENTER, BOOKSHELF, STORE
    }
}
