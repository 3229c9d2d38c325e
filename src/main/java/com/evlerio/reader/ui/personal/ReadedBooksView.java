/*
 * List of the user's read books under a dark header holding a reading-sync switch and a ranking
 * total. loadBooks requests a page. LoadBooksCallback and UpdateBooksTask then pass the results
 * through a sign-in step, append them to readBooks and rebuild monthGroups. Deletions also go
 * through runAfterSignIn. Edit mode disables the header and pull-down refresh while it lasts.
 */
package com.evlerio.reader.ui.personal;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.domain.cloud.DkUserReadBookManager;
import com.evlerio.reader.domain.cloud.PersonalPrefs;
import com.evlerio.reader.ui.bookshelf.BookSelectionListener;
import com.evlerio.res.Colors;
import com.evlerio.res.Ids;
import com.evlerio.res.Layouts;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class ReadedBooksView
extends HatListView {
    final Context context;
    private final ReaderFeature readerFeature;
    final ItemSource itemSource;
    final ReadedBooksAdapter adapter;
    final Calendar groupingCutoff;
    /**
     * True once the server reports no more books; a failed load resets it to false.
     */
    boolean reachedEnd;
    final LinkedList<DkUserReadBookManager.ReadBook> readBooks = new LinkedList<>();
    final LinkedList<List<DkUserReadBookManager.ReadBook>> monthGroups = new LinkedList<>();
    private final View syncView;
    private final LinearLayout headerLayout;
    final TextView rankingTotalView;

    public ReadedBooksView(Context context, ItemSource itemSource, BookSelectionListener bookSelectionListener) {
        super(context, bookSelectionListener);
        this.context = context;
        this.groupingCutoff = Calendar.getInstance();
        // Calendar months count from 0, so this is 1 July 2015. The time of day stays at the
        // moment of construction.
        this.groupingCutoff.set(2015, 6, 1);
        this.reachedEnd = false;
        this.readerFeature = ManagedContext.from(context).queryFeature(ReaderFeature.class);
        this.itemSource = itemSource;
        this.headerView.setTitleTextColor(this.getResources().getColor(Colors.general__shared__ffffff));
        this.headerView.setBackgroundColor(this.getResources().getColor(Colors.general__shared__1b314a));
        this.headerView.setBottomLineHeight(0);
        this.headerView.setDarkTitle(false);
        this.subHeaderView.setVisibility(8);
        this.headerLayout = (LinearLayout)LayoutInflater.from(context).inflate(Layouts.personal__readed_books_view, null);
        this.syncView = this.headerLayout.findViewById(Ids.personal__readed_books_view__sync);
        this.syncView.setClickable(true);
        View syncSwitcher = this.headerLayout.findViewById(Ids.personal__readed_books_view__sync_switcher);
        // Messages sent to this handler go to SyncMessageHandler, which starts the sync that the
        // switch schedules with a delay.
        Handler handler = new Handler(new SyncMessageHandler(this));
        syncSwitcher.setOnClickListener(new SyncSwitchClickListener(this, handler));
        this.rankingTotalView = (TextView)this.headerLayout.findViewById(Ids.personal__readed_books_view__ranking_total);
        this.adapter = new ReadedBooksAdapter(this);
        this.listView.setHatBodyView(this.headerLayout);
        View hatBackground = new View(this.getContext());
        hatBackground.setBackgroundColor(this.getResources().getColor(Colors.general__shared__1b314a));
        this.listView.setHatBackgroundView(hatBackground);
        this.setAdapter(this.adapter);
    }

    @Override
    public void beginEdit() {
        super.beginEdit();
        this.headerLayout.setEnabled(false);
        // Pull-down refresh is toggled only when it is not locked, so edit mode does not override
        // a lock.
        if (!this.isPullDownLocked()) {
            this.listView.setPullDownRefreshEnabled(false);
        }
    }

    @Override
    public void endEdit() {
        super.endEdit();
        this.headerLayout.setEnabled(true);
        if (!this.isPullDownLocked()) {
            this.listView.setPullDownRefreshEnabled(true);
        }
    }

    public void deleteBooks(ArrayList<DkUserReadBookManager.ReadBook> arrayList) {
        this.runAfterSignIn(new DeleteReadBooksTask(this, arrayList));
    }

    public List<Object> getSelectedItems() {
        return this.adapter.getSelectedItems();
    }

    public void loadBooks(int offset, int count) {
        // For later pages the cursor is the oldest loaded book's read time in seconds, minus one.
        // A last read time of 1,000,000,000,500 ms gives 999,999,999. A nonzero offset needs
        // readBooks to be non-empty, because getLast throws on an empty list.
        DkUserReadBookManager.get().fetchReadBooks(true, new LoadBooksCallback(this, offset), offset == 0 ? 0L : this.readBooks.getLast().getReadTime().getTimeInMillis() / 1000L - 1L, count);
    }

    final void updateSyncView() {
        // 0 and 8 are View.VISIBLE and View.GONE, so the sync prompt shows only while reading sync
        // is disabled.
        this.syncView.setVisibility(!PersonalPrefs.get().isReadingSyncEnabled() ? 0 : 8);
    }

    // Books read before the cutoff share one group; later books are grouped by year and month
    final void groupBooksByMonth() {
        this.monthGroups.clear();
        if (this.readBooks.isEmpty()) {
            return;
        }
        // calendar holds the read time of the first book in the current group. Each book is
        // compared with it, not with the book just before.
        Calendar calendar = this.readBooks.getFirst().getReadTime();
        for (int i = 0; i < this.readBooks.size(); ++i) {
            // A new group opens when the current group began on or after the cutoff and the year
            // or month differs. Sep 2015, Aug 2015, Aug 2015, Mar 2014, Jan 2016 gives [Sep],
            // [Aug, Aug] and [Mar 2014, Jan 2016], because a group that began before the cutoff
            // takes every later book.
            if (this.monthGroups.isEmpty() || !calendar.before(this.groupingCutoff) && (calendar.get(1) != this.readBooks.get(i).getReadTime().get(1) || calendar.get(2) != this.readBooks.get(i).getReadTime().get(2))) {
                LinkedList<DkUserReadBookManager.ReadBook> linkedList = new LinkedList<DkUserReadBookManager.ReadBook>();
                this.monthGroups.add(linkedList);
                linkedList.add(this.readBooks.get(i));
                calendar = this.readBooks.get(i).getReadTime();
                continue;
            }
            this.monthGroups.getLast().add(this.readBooks.get(i));
        }
    }

    public void runAfterSignIn(Runnable runnable) {
        // The runnable is wrapped in a SignInCallback and handed to the item source's sign-in
        // request.
        this.itemSource.requestSignIn(this.getContext(), new SignInCallback(this, runnable));
    }

}
