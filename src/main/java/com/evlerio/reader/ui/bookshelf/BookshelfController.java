package com.evlerio.reader.ui.bookshelf;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ManagedContext;
import com.evlerio.core.sys.TaskRunner;
import com.evlerio.core.ui.ViewUtils;
import com.evlerio.core.ui.ItemClickListener;
import com.evlerio.core.ui.ItemsView;
import com.evlerio.reader.R;
import com.evlerio.reader.ReaderEnv;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.domain.bookshelf.BookFile;
import com.evlerio.reader.domain.bookshelf.BookGroupItem;
import com.evlerio.reader.domain.bookshelf.BookshelfItem;
import com.evlerio.reader.domain.bookshelf.BookshelfBook;
import com.evlerio.reader.domain.bookshelf.BookshelfItemsChangedListener;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.domain.bookshelf.CloudDriveBookManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The bookshelf page of the main window's Bookshelf tab: the account's books and groups as a grid of
 * covers under a header with the recent books and the shelf menu. It is the shelf view (BookshelfView)
 * that the shelf's parts query, and registers the book provider beside it. A tapped book opens in the
 * reader; a tapped group shows its books, and back shows the whole shelf again.
 */
public class BookshelfController extends Controller implements BookshelfView, BookshelfOrderListener, BookshelfChangeListener,
        BookshelfItemsChangedListener, ItemClickListener {
    final ReaderFeature readerFeature;
    final BookshelfBookProvider provider;
    final BookshelfItemAdapter adapter;
    final BookshelfItemsView shelfView;
    final BookActionHandler bookActionHandler = new BookActionHandler(this);
    final BookshelfController bookActions = this;
    final Controller contentHolder = this;
    LoadingController loadingIndicator = null;
    DiscountHintTask discountHintTask = null;
    private final TextView titleView;
    private final List<BookshelfSelectionListener> selectionListeners = new CopyOnWriteArrayList<>();
    private final List<BookshelfGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    private final GroupPageListener groupPage = new GroupPageListener(this);
    private final List<BookshelfItem> selectedItems = new ArrayList<>();
    private final List<Runnable> whenLoaded = new ArrayList<>();
    private BookGroupItem currentGroup;
    private boolean loaded = false;

    public BookshelfController(ManagedContext context) {
        super(context);
        readerFeature = context.queryFeature(ReaderFeature.class);
        context.registerFeature(this);
        provider = new BookshelfBookProvider(context, getActivity());
        context.registerFeature(provider);
        provider.addListener(this);
        currentGroup = BookshelfManager.get().getDefaultGroup();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        int padding = ViewUtils.dip2px(context, 12);
        header.setPadding(padding, 0, padding, 0);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.rgb(51, 51, 51));
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        headerButton(header, R.string.bookshelf__general_shared__recent_books, R.id.bookshelf__bookshelf_view__recent)
                .setOnClickListener(new RecentBooksClickListener(this));
        headerButton(header, R.string.bookshelf__bookshelf_header_view__menu, R.id.bookshelf__bookshelf_view__menu)
                .setOnClickListener(new MenuClickListener(this));
        content.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, readerFeature.getTheme().getPageHeaderHeight()));
        adapter = new BookshelfItemAdapter(new ArrayList<BookshelfItem>(), context, "bookshelf");
        adapter.setMoveListener(this);
        shelfView = new BookshelfItemsView(this, context);
        shelfView.gridView.setAdapter(adapter);
        shelfView.gridView.setOnItemClickListener(this);
        shelfView.gridView.setId(R.id.bookshelf__bookshelf_view__grid);
        content.addView(shelfView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        setContentView(content);
        BookshelfManager.get().addItemsChangedListener(this);
        BookshelfManager.get().addChangeListener(new ShelfItemListener(this));
        DriveBooksListener driveListener = new DriveBooksListener(this);
        CloudDriveBookManager.get().addSyncListener(driveListener);
        CloudDriveBookManager.get().addQueueListener(driveListener);
        refresh();
    }

    /** A text button added to the row, as the shelf's header and sign-in panel show them. */
    static TextView headerButton(LinearLayout header, int labelId, int id) {
        TextView button = new TextView(header.getContext());
        button.setText(labelId);
        button.setId(id);
        int padding = ViewUtils.dip2px(header.getContext(), 8);
        button.setPadding(padding, padding, padding, padding);
        button.setTextColor(Color.rgb(240, 130, 24));
        header.addView(button);
        return button;
    }

    @Override
    protected void onActive(boolean firstTime) {
        super.onActive(firstTime);
        if (firstTime && new BookArchiveImporter(this, new LoadedListener(this)).startIfFirstRun()) {
            loadingIndicator = new LoadingController(getContext());
        } else if (firstTime) {
            new LoadedListener(this).onDismissed();
        }
        if (discountHintTask == null && ReaderEnv.get().getShowChapterDiscountHint() && hasDiscountedBook()) {
            discountHintTask = new DiscountHintTask(this);
            TaskRunner.postDelayed(discountHintTask, 500L);
        }
    }

    @Override
    public void deactivate() {
        super.deactivate();
        shelfView.setPullDownShown(false);
    }

    @Override
    protected boolean onBack() {
        if (currentGroup != BookshelfManager.get().getDefaultGroup()) {
            switchGroup(BookshelfManager.get().getDefaultGroup(), true, null);
            return true;
        }
        return super.onBack();
    }

    final void onLoaded() {
        loaded = true;
        refresh();
        for (Runnable action : new ArrayList<>(whenLoaded)) {
            action.run();
        }
        whenLoaded.clear();
    }

    private boolean hasDiscountedBook() {
        for (BookshelfItem item : getShownItems()) {
            if (item instanceof BookFile && ((BookFile) item).getDiscountEndTime() > System.currentTimeMillis() / 1000L) {
                return true;
            }
        }
        return false;
    }

    /** The items the shelf shows now: the current group's, without the hidden ones unless asked. */
    List<BookshelfItem> getShownItems() {
        return currentGroup == BookshelfManager.get().getDefaultGroup() ? provider.getAllBooks() : provider.getBooksOfGroup(currentGroup);
    }

    public void refresh() {
        titleView.setText(currentGroup == BookshelfManager.get().getDefaultGroup()
                ? getString(R.string.ui_frame__tab_bookshelf) : currentGroup.getName());
        shelfView.refresh();
    }

    @Override
    public void onItemClick(ItemsView itemsView, View itemView, int index) {
        BookshelfItem item = (BookshelfItem) adapter.getItem(index);
        if (item instanceof BookGroupItem) {
            switchGroup((BookGroupItem) item, true, null);
        } else {
            bookActionHandler.onOpenBook((BookshelfBook) item, itemView);
        }
    }

    /** Opens a book of the shelf (a cell's cover was tapped). */
    void openBook(BookshelfBook book) {
        if (book != null) {
            bookActionHandler.onOpenBook(book, null);
        }
    }

    void prepareOpenBook() {
        shelfView.setPullDownShown(false);
    }

    /** Opens the book, then the done callback runs. */
    void perform(Context context, BookshelfBook book, BookActionDoneCallback done) {
        prepareOpenBook();
        readerFeature.openBook(book);
        done.run();
    }

    // BookshelfOrderListener: the adapter's drag results.

    @Override
    public void onItemInserted(BookGroupItem group, Object item) {
        addItems((BookshelfItem) item);
    }

    @Override
    public void onItemMoved(Object item, int position) {
        BookshelfManager.get().moveItem((BookshelfItem) item, position);
    }

    /** A dragged book dropped onto another makes a group of the two, or joins the group dropped on. */
    @Override
    public void onItemDropped(List<BookshelfItem> items, Object dragged, Object target, int position) {
        if (!(dragged instanceof BookshelfBook)) {
            return;
        }
        BookGroupItem group;
        if (target instanceof BookGroupItem) {
            group = (BookGroupItem) target;
        } else {
            group = BookshelfManager.get().createGroup(((BookshelfItem) target).getTitle());
            BookshelfManager.get().moveItem(group, position);
            BookshelfManager.get().moveBooks(new BookshelfBook[]{(BookshelfBook) target}, group);
        }
        BookshelfManager.get().moveBooks(new BookshelfBook[]{(BookshelfBook) dragged}, group);
        items.remove(dragged);
        for (BookshelfGroupListener listener : groupListeners) {
            listener.onItemsAdded(this, Arrays.asList((BookshelfItem) dragged));
        }
    }

    // BookshelfChangeListener (the provider's) and the manager's item changes: show the shelf again.

    @Override
    public void onChanged() {
        refresh();
    }

    @Override
    public void onItemsChanged() {
        refresh();
    }

    // BookshelfView

    @Override
    public int getCurrentGroupIndex() {
        return getGroupIndex(currentGroup);
    }

    @Override
    public int getGroupIndex(BookGroupItem group) {
        return provider.getGroups().indexOf(group);
    }

    @Override
    public void switchGroup(BookGroupItem group, boolean titleBar, Runnable action) {
        boolean wasExpanded = currentGroup != BookshelfManager.get().getDefaultGroup();
        boolean expanded = group != BookshelfManager.get().getDefaultGroup();
        currentGroup = group;
        if (expanded && !wasExpanded) {
            addOnSelectListener(groupPage);
        }
        for (BookshelfGroupListener listener : groupListeners) {
            listener.onExpandedChanged(this, expanded);
        }
        if (!expanded) {
            removeOnSelectListener(groupPage);
        }
        refresh();
        if (action != null) {
            action.run();
        }
    }

    @Override
    public void addBook(BookshelfBook book) {
        addBooks(book);
    }

    @Override
    public void addOnChangeListener(BookshelfSelectionListener listener) {
        selectionListeners.add(listener);
    }

    @Override
    public void addOnSelectListener(BookshelfGroupListener listener) {
        groupListeners.add(listener);
    }

    /** Shows the menu over the shelf, below its header. */
    @Override
    public void setViewMode(BookshelfSubMenu viewMode) {
        readerFeature.pushPage(viewMode);
    }

    @Override
    public void runWhenLoaded(Runnable action) {
        if (loaded) {
            action.run();
        } else {
            whenLoaded.add(action);
        }
    }

    @Override
    public void deleteBooks(List<BookshelfBook> bookList, Runnable deleteAction, Runnable cancelAction) {
        BookshelfManager.get().deleteItems(bookList);
        for (BookshelfGroupListener listener : groupListeners) {
            listener.onItemsRemoved(this, new ArrayList<BookshelfItem>(bookList));
        }
        if (deleteAction != null) {
            deleteAction.run();
        }
    }

    @Override
    public void addItems(BookshelfItem... items) {
        List<BookshelfBook> books = new ArrayList<>();
        for (BookshelfItem item : items) {
            if (item instanceof BookshelfBook) {
                books.add((BookshelfBook) item);
            }
        }
        BookshelfManager.get().moveBooks(books.toArray(new BookshelfBook[0]), currentGroup);
        for (BookshelfGroupListener listener : groupListeners) {
            listener.onItemsAdded(this, Arrays.asList(items));
        }
    }

    @Override
    public void addBooks(BookshelfBook... bookItems) {
        addItems(bookItems);
    }

    @Override
    public boolean containsBook(BookshelfItem book) {
        return selectedItems.contains(book);
    }

    @Override
    public void removeOnChangeListener(BookshelfSelectionListener listener) {
        selectionListeners.remove(listener);
    }

    @Override
    public void removeOnSelectListener(BookshelfGroupListener listener) {
        groupListeners.remove(listener);
    }

    /** Puts the books back on the shelf's top level. */
    @Override
    public void restoreBooks(List<BookshelfBook> list, Runnable completedRunnable, Runnable cancelAction) {
        BookshelfManager.get().moveBooks(list.toArray(new BookshelfBook[0]), BookshelfManager.get().getDefaultGroup());
        if (completedRunnable != null) {
            completedRunnable.run();
        }
    }

    @Override
    public void removeItems(BookshelfItem... items) {
        BookshelfManager.get().deleteItems(Arrays.asList(items));
        for (BookshelfGroupListener listener : groupListeners) {
            listener.onItemsRemoved(this, Arrays.asList(items));
        }
    }

    @Override
    public void removeBooks(BookshelfBook... bookItems) {
        removeItems(bookItems);
    }

    @Override
    public boolean isInEditMode() {
        return false;
    }

    @Override
    public List<BookshelfItem> getSelectedBooks() {
        return new ArrayList<>(selectedItems);
    }

    /**
     * Puts the files on the shelf on a worker thread, under the loading spinner; then afterAddAction
     * runs. The first import asks first whether local books are to be uploaded on Wi-Fi.
     */
    @Override
    public void importFiles(List<File> fileList, Runnable afterAddAction, Runnable afterDeleteAction) {
        ImportFilesTask task = new ImportFilesTask(this, new ArrayList<>(fileList), afterAddAction);
        if (ReaderEnv.get().getPrefBoolean(ReaderEnv.PrivatePref.BOOKSHELF, AutoUploadChoiceHandler.PREF_ASKED, false)) {
            task.start();
        } else {
            new AutoUploadWifiDialog(getContext()).open(new ImportStartRunnable(task));
        }
    }

    @Override
    public BookGroupItem getCurrentGroup() {
        return currentGroup;
    }

    /** Shows the book on the shelf: the whole shelf, scrolled so that the book's cell is in view. */
    public void showItem(BookshelfBook item) {
        if (currentGroup != BookshelfManager.get().getDefaultGroup()) {
            switchGroup(BookshelfManager.get().getDefaultGroup(), true, null);
        }
        int index = getShownItems().indexOf(item);
        if (index >= 0) {
            shelfView.gridView.scrollTo(0, shelfView.gridView.getItemBounds(index).top);
        }
    }
}
