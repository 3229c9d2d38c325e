package com.evlerio.reader.domain.store;

/**
 * A book as a share shows it: its title, cover and summary.
 */
public class DkShareBook {
    private final String mTitle;
    public final String mCoverUri;
    public final String mSummary;

    public DkShareBook(String title, String coverUri, String summary) {
        mTitle = title;
        mCoverUri = coverUri;
        mSummary = summary;
    }

    public String getTitle() {
        return mTitle;
    }
}
