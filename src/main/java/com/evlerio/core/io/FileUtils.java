package com.evlerio.core.io;

import java.io.File;

/**
 * Helpers for files and folders.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes the file, or the folder with all it holds; false when something stayed. */
    public static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete() || !file.exists();
    }
}
