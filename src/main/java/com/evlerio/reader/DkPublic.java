package com.evlerio.reader;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Static helpers shared across the app.
 */
public final class DkPublic {
    private DkPublic() {
    }

    /**
     * Copies a raw resource into the stream; the caller closes the stream.
     */
    public static void extractRawResource(Context context, OutputStream out, int resId) throws IOException {
        InputStream in = context.getResources().openRawResource(resId);
        try {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } finally {
            in.close();
        }
    }

    /**
     * A Xiaomi account id is all digits.
     */
    public static boolean isXiaomiId(String userId) {
        return !TextUtils.isEmpty(userId) && TextUtils.isDigitsOnly(userId);
    }
}
