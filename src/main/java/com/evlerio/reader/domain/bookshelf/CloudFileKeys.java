package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.domain.micloud.CloudFile;

import java.util.Locale;

/** The key that names a drive book on the shelf: its path, any case, and its size. */
final class CloudFileKeys {
    private CloudFileKeys() {
    }

    static String keyOf(CloudFile file) {
        return file.getPath().toLowerCase(Locale.US) + "|" + file.getSize();
    }
}
