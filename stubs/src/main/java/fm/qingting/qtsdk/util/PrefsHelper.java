package fm.qingting.qtsdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the QingTing SDK's preferences (the SDK part is not served): values by key, of the default's type. */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("fm.qingting.qtsdk", Context.MODE_PRIVATE);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        Object value = prefs(context).getAll().get(key);
        return value != null && (defaultValue == null || defaultValue.getClass().isInstance(value)) ? value : defaultValue;
    }

    public static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
