package com.evlerio.core.io;

import java.io.Closeable;
import java.io.IOException;

/**
 * Helpers for streams.
 */
public final class IoUtils {
    private IoUtils() {
    }

    /** Closes the stream, if any, and ignores a failure to close. */
    public static void closeQuietly(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            // nothing to do: the stream is given up either way
        }
    }
}
