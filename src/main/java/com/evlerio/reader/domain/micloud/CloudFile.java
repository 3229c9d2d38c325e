package com.evlerio.reader.domain.micloud;

/**
 * A file on the cloud drive.
 */
public interface CloudFile {
    String getName();

    long getSize();

    long getModifiedTime();

    String getPath();
}
