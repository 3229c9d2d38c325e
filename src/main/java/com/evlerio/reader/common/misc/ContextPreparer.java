package com.evlerio.reader.common.misc;

import android.content.Context;

/**
 * Remembers the context that the next cloud-drive work may show its prompts in (the top activity,
 * else the app).
 */
public final class ContextPreparer {
    private static Context sContext = null;

    private ContextPreparer() {
    }

    public static void prepare(Context context) {
        if (context != null) {
            sContext = context;
        }
    }

    public static Context get() {
        return sContext;
    }
}
