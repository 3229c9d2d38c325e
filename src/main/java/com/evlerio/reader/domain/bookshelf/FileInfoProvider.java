/*
 * Maps a download path to its BookFileInfo, read for sha1 and file name.
 */
package com.evlerio.reader.domain.bookshelf;

public interface FileInfoProvider
{
    public BookFileInfo getFileInfo(String path);
}
