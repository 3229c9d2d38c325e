/*
 * Builds the list of bookshelf changes to upload by comparing local items with a loaded cloud
 * index. The constructor initialises the filter and index, and onSessionTry loads them and scans
 * every item. Changes are applied on success only, and only for the account the session was
 * created with.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.AccountHandle;

import java.util.ArrayList;

public class ChangeCollectSession extends WebSession {
    final BookshelfManager bookshelf;
    private final AccountHandle account;
    private final SyncFilter filter;
    private final CloudIndex cloudIndex;
    private final ArrayList<ItemChange> changes;

    public ChangeCollectSession(BookshelfManager bookshelf, AccountHandle account) {
        super(BookshelfServices.SESSION_CONFIG);
        this.bookshelf = bookshelf;
        this.account = account;
        this.filter = new SyncFilter();
        this.filter.init();
        this.cloudIndex = new CloudIndex();
        this.cloudIndex.init();
        this.changes = new ArrayList<>();
    }

    @Override
    protected void onSessionTry() throws Exception {
        this.filter.load();
        this.cloudIndex.load();
        this.bookshelf.ensureLoaded();
        this.bookshelf.prepareFilter(this.filter);
        // Items the filter rejects are skipped. Items missing from the cloud index are added with
        // their book state, which requires such items to be BookshelfBook instances. Items present
        // in the index are reported as modified, with old and new values, only when their state
        // value differs from the index value.
        for (BookshelfItem item : this.bookshelf.getItemMap().values()) {
            if (this.filter.includes(item) && this.filter.isSyncable(item)) {
                CloudIndexEntry entry = this.cloudIndex.entries.get(item.getId());
                if (entry == null) {
                    this.changes.add(ItemChange.added(item.getType(), item.getId(), this.bookshelf.getBookState((BookshelfBook) item).getValue()));
                } else {
                    ItemState state = this.bookshelf.getItemState(item.getDataKey());
                    if (!state.getValue().equals(entry.value)) {
                        this.changes.add(ItemChange.modified(item.getType(), item.getId(), entry.value, state.getValue()));
                    }
                }
            }
        }
    }

    @Override
    protected void onSessionSucceeded() {
        // If the bookshelf switched accounts while the session ran, the collected changes are
        // dropped instead of being applied to the wrong account.
        if (this.account.isSameAccount(this.bookshelf.account)) {
            BookshelfSyncManager.get().applyChanges(this.changes);
        }
    }

    @Override
    protected void onSessionFailed() {
    }
}
