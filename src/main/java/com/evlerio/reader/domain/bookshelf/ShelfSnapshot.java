package com.evlerio.reader.domain.bookshelf;

import java.util.HashMap;
import java.util.Map;

/**
 * What this device knows of the cloud's shelf per record kind: the version it has caught up to and
 * the server's info token for it.
 */
class ShelfSnapshot {
    String accountId = "";
    private final Map<Integer, Long> mVersions = new HashMap<>();
    private final Map<Integer, String> mInfos = new HashMap<>();

    long getVersion(int type) {
        Long version = mVersions.get(type);
        return version == null ? 0 : version;
    }

    void setVersion(int type, long version) {
        mVersions.put(type, version);
    }

    String getInfo(int type) {
        String info = mInfos.get(type);
        return info == null ? "" : info;
    }

    void setInfo(int type, String info) {
        mInfos.put(type, info);
    }
}
