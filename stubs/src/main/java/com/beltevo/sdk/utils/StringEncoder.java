package com.beltevo.sdk.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Part of the comic SDK whose source isn't here: encodes the device id that the SDK reports, here
 * as URL-safe Base64 of its UTF-8 bytes.
 */
public final class StringEncoder {
    private StringEncoder() {
    }

    public static String encode(String text) {
        return text == null ? "" : Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
