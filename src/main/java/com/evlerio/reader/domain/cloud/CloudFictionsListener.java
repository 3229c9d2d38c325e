package com.evlerio.reader.domain.cloud;

import java.util.List;

/**
 * Hears changes of the serials (fictions) the account bought.
 */
public interface CloudFictionsListener {
    void onCloudFictionsChanged();

    void onCloudFictionsHided(String[] bookIds);

    void onCloudFictionsAdded(List<DkCloudStoreBook> books);
}
