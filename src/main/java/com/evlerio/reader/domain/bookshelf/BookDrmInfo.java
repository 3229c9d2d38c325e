package com.evlerio.reader.domain.bookshelf;

/**
 * A book's certificate as the shelf keeps it: the device id version it was issued for, its id, its
 * key and signature (encoded, one per line) and when it expires (0: never). Plain data.
 */
public class BookDrmInfo {
    public final String deviceIdVersion;
    public final String certId;
    public final String certData;
    public final long expireTime;

    public BookDrmInfo(String deviceIdVersion, String certId, String certData, long expireTime) {
        this.deviceIdVersion = deviceIdVersion;
        this.certId = certId;
        this.certData = certData;
        this.expireTime = expireTime;
    }
}
