/*
 * Store item detail whose subclasses must supply author ids and user-related book infos.
 */
package com.evlerio.reader.domain.store;

import com.evlerio.reader.common.webservices.evlerio.DkStoreAbsBookInfo;

public abstract class DkStoreItemDetail extends DkStoreItem {
    public abstract String[] getAuthorIds();
    public abstract DkStoreAbsBookInfo[] getUserRelatedBooks();
}
