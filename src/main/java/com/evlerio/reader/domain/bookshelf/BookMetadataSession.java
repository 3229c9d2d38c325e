/*
 * Fetches cloud book info for a set of ids and copies it onto the matching bookshelf items.
 * setBookIds must be given an array before the session tries. open marks the session running and
 * stamps the time. onSessionTry queries the web service and updates items. The success and failure
 * hooks clear running, and only success notifies the bookshelf that its items changed.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.BookInfoWebService;
import com.evlerio.reader.common.webservices.evlerio.CloudBookInfo;
import com.evlerio.reader.common.webservices.evlerio.SessionConfigs;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class BookMetadataSession extends WebSession {
    final BookshelfManager bookshelf;
    final int refreshInterval = 20000;
    private long lastOpenTime = 0;
    private String[] bookIds = null;
    public boolean running = false;

    public BookMetadataSession(BookshelfManager bookshelf) {
        super(SessionConfigs.DEFAULT);
        this.bookshelf = bookshelf;
    }

    /**
     * True only when more than 20000 ms have passed since the last open() and no run is in
     * progress. The literal is used here, not the refreshInterval field.
     */
    public boolean canRefresh() {
        return System.currentTimeMillis() - this.lastOpenTime > 20000 && !this.running;
    }

    public void setBookIds(String[] bookIds) {
        this.bookIds = bookIds;
    }

    @Override
    public void open() {
        this.running = true;
        this.lastOpenTime = System.currentTimeMillis();
        super.open();
    }

    @Override
    protected void onSessionTry() throws Exception {
        if (this.bookIds.length > 0) {
            BookInfoWebService service = new BookInfoWebService(this, this.bookshelf.accountManager.getCurrentAccount());
            // The loop runs batchCount + 1 times, so a trailing partial batch is covered. For
            // example, 120 ids give batchCount 2 and ranges 0–49, 50–99 and 100–119. For 100 ids
            // the third range is 100–100, which is empty, and that batch is skipped by the size
            // check.
            int batchCount = this.bookIds.length / 50;
            // Book info is requested in batches of 50 ids.
            for (int i = 0; i < batchCount + 1; i++) {
                ArrayList<String> batch = new ArrayList<>();
                int end = (i + 1) * 50 > this.bookIds.length ? this.bookIds.length : (i + 1) * 50;
                for (int index = i * 50; index < end; index++) {
                    // Null entries fail instanceof, so they are dropped instead of being sent.
                    if (this.bookIds[index] instanceof String) {
                        batch.add(this.bookIds[index]);
                    }
                }
                if (batch.size() > 0) {
                    Map<String, CloudBookInfo> infos = service.fetchBookInfos(batch.toArray(new String[0])).value;
                    Set<String> keySet = infos.keySet();
                    if (keySet.size() > 0) {
                        for (String bookId : keySet) {
                            BookshelfItem item = this.bookshelf.findItem(bookId);
                            CloudBookInfo info = infos.get(bookId);
                            // Returned ids with no bookshelf item are ignored.
                            if (item != null) {
                                item.applyCloudInfo(info);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onSessionSucceeded() {
        this.bookshelf.notifyItemsChanged();
        this.running = false;
    }

    @Override
    protected void onSessionFailed() {
        this.running = false;
    }
}
