package com.evlerio.common;

import java.util.Locale;

/**
 * Tells a book file's type from its name's extension.
 */
public final class FileTypeRecognizer {
    public enum FileType {
        EPUB, TXT, PDF, MOBI, UNSUPPORTED
    }

    private FileTypeRecognizer() {
    }

    public static FileType recognize(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        if (dot < 0) {
            return FileType.UNSUPPORTED;
        }
        switch (fileName.substring(dot + 1).toLowerCase(Locale.US)) {
            case "epub":
                return FileType.EPUB;
            case "txt":
                return FileType.TXT;
            case "pdf":
                return FileType.PDF;
            case "mobi":
            case "azw3":
                return FileType.MOBI;
            default:
                return FileType.UNSUPPORTED;
        }
    }
}
