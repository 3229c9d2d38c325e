package com.evlerio.reader.domain.bookshelf;

import java.util.Map;

/**
 * Supplies the file info that a map holds per path.
 */
class FileInfoMapProvider implements FileInfoProvider {
    final Map<String, BookFileInfo> files;

    FileInfoMapProvider(Map<String, BookFileInfo> files) {
        this.files = files;
    }

    @Override
    public BookFileInfo getFileInfo(String path) {
        return this.files.get(path);
    }
}
