package com.evlerio.reader.domain.social.message;

/**
 * How message JSON is read; one for the app.
 */
public class ParseContext {
    private static final ParseContext sInstance = new ParseContext();

    public static ParseContext get() {
        return sInstance;
    }
}
