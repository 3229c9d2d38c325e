package com.evlerio.reader.domain.cloud;

/**
 * A cloud book's manifest: the addresses of its files.
 */
public class DkCloudBookManifest {
    public final String mBookUuid;
    public final String[] mFileUrls;

    public DkCloudBookManifest(String bookUuid, String[] fileUrls) {
        mBookUuid = bookUuid;
        mFileUrls = fileUrls;
    }
}
