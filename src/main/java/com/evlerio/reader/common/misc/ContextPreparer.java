package com.evlerio.reader.common.misc;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Remembers the context that the next cloud-drive work may show its prompts in (the top activity,
 * else the app).
 */
public final class ContextPreparer {
    private static Context sContext = null;
    private static WeakReference<Context> sContextRef = null;

    private ContextPreparer() {
    }

    public static void prepare(Context context) {
        if (context != null) {
            sContextRef = new WeakReference<>(context);
            Context app = context.getApplicationContext();
            sContext = app != null ? app : context;
        }
    }

    public static Context get() {
        Context context = sContextRef != null ? sContextRef.get() : null;
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return sContext;
        }
        return context != null ? context : sContext;
    }
}
