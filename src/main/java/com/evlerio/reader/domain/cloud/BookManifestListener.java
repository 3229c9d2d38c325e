package com.evlerio.reader.domain.cloud;

/**
 * Hears the answer to a query of a cloud book's manifest (its files and certificate).
 */
public interface BookManifestListener {
    void onManifestOk(String bookUuid, DkCloudBookManifest manifest);

    void onManifestError(String bookUuid, String message);
}
