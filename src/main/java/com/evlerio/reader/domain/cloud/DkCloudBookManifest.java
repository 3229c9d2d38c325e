package com.evlerio.reader.domain.cloud;

/**
 * A cloud book's manifest: the addresses of its files, and the book's certificate when the account
 * has one (else null).
 */
public class DkCloudBookManifest {
    public final String mBookUuid;
    public final String[] mFileUrls;
    private final Certification mCertification;

    /** A certificate as the server sends it: its id, key and signature. Plain data. */
    public static class Certification {
        public final String certId;
        public final byte[] keyData;
        public final byte[] signatureData;

        public Certification(String certId, byte[] keyData, byte[] signatureData) {
            this.certId = certId;
            this.keyData = keyData;
            this.signatureData = signatureData;
        }
    }

    public DkCloudBookManifest(String bookUuid, String[] fileUrls, Certification certification) {
        mBookUuid = bookUuid;
        mFileUrls = fileUrls;
        mCertification = certification;
    }

    public Certification getBookCertification() {
        return mCertification;
    }
}
