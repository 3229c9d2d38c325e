package com.evlerio.reader.ui.general;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's short message toast. The duration is 0 for short and 1 for long, as in {@link Toast}.
 */
public final class DkToast {
    private DkToast() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getString(resId), duration);
    }
}
