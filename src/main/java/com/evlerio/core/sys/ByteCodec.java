package com.evlerio.core.sys;

import android.util.Base64;

/**
 * Writes bytes as text (Base64, one line), for fields that only hold text.
 */
public final class ByteCodec {
    private ByteCodec() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
