package com.evlerio.reader.ui.bookshelf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.core.ui.ViewUtils;
import com.evlerio.reader.R;
import com.evlerio.reader.ReaderEnv;
import com.evlerio.reader.domain.audio.AudioPlayer;
import com.evlerio.reader.domain.audio.PlaybackRecorder;
import com.evlerio.reader.domain.bookshelf.BookFile;
import com.evlerio.reader.domain.bookshelf.BookGroupItem;
import com.evlerio.reader.domain.bookshelf.BookshelfItem;
import com.evlerio.reader.domain.bookshelf.BookshelfBook;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.domain.bookshelf.CloudDriveBookManager;
import com.evlerio.reader.domain.micloud.CloudSyncTask;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A cell of the shelf: a book's (or a group's) cover, title and subtitle, its cloud transfer ring and
 * status line, and the discount label of a discounted book. The cells share the listeners that keep
 * them up to date; the first cell registers them.
 */
public class BookshelfItemView extends FrameLayout {
    static final List<WeakReference<BookshelfItemView>> itemViews = new CopyOnWriteArrayList<>();
    static final Rect coverInsets = new Rect();
    private static MiCloudSyncListener sCloudListener = null;
    private static BookshelfManager sRegisteredWith = null;
    /** Hears the audio player's book changes; the player takes it from here. */
    static final PlaybackRecorder playbackRecorder = new BookItemUpdateListener();

    final BookshelfController bookOpener;
    final CloudProgressDrawable cloudProgressDrawable = new CloudProgressDrawable();
    final TextView titleView;
    final TextView subtitleView;
    final StatusView statusView;
    boolean contentVisible = false;
    int itemStyle = 0;
    private final ImageView coverView;
    private final TextView selectView;
    private final DiscountCountdownView discountView;
    private BookshelfItem item = null;

    public BookshelfItemView(Context context) {
        super(context);
        registerListeners();
        itemViews.add(new WeakReference<>(this));
        bookOpener = ManagedContext.from(context).queryFeature(BookshelfController.class);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        coverView = new ImageView(context);
        coverView.setImageResource(R.drawable.bookshelf__shelf_item_cover);
        coverView.setScaleType(ImageView.ScaleType.FIT_XY);
        coverView.setId(R.id.bookshelf__bookshelf_item_view__cover);
        coverView.setOnClickListener(new BookClickListener(this));
        column.addView(coverView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ViewUtils.dip2px(context, 120)));
        titleView = new TextView(context);
        titleView.setMaxLines(2);
        titleView.setTextColor(Color.rgb(51, 51, 51));
        column.addView(titleView);
        subtitleView = new TextView(context);
        subtitleView.setTextColor(Color.rgb(141, 141, 141));
        subtitleView.setTextSize(11);
        column.addView(subtitleView);
        statusView = new StatusView(context);
        statusView.setVisibility(GONE);
        column.addView(statusView);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        discountView = new DiscountCountdownView(context);
        discountView.setVisibility(GONE);
        addView(discountView, new LayoutParams(LayoutParams.MATCH_PARENT, ViewUtils.dip2px(context, 18), Gravity.TOP));
        selectView = new TextView(context);
        selectView.setVisibility(GONE);
        selectView.setTextColor(Color.WHITE);
        selectView.setBackgroundColor(Color.rgb(240, 130, 24));
        addView(selectView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        cloudProgressDrawable.setCallback(new ItemDrawableCallback(this));
        setOnLongClickListener(new ItemLongClickListener(this));
        setWillNotDraw(false);
        applyItemStyle();
    }

    private static void registerListeners() {
        if (sRegisteredWith != BookshelfManager.get()) {
            sRegisteredWith = BookshelfManager.get();
            sCloudListener = new MiCloudSyncListener();
            BookshelfManager.get().addItemReadyCallback(sCloudListener);
            BookshelfManager.get().addItemChangedListener(sCloudListener);
            CloudDriveBookManager.get().addProgressListener(sCloudListener);
            CloudDriveBookManager.get().addUploadListener(sCloudListener);
            ReaderEnv.get().addOnBookshelfItemStyleChangedListener(new BookshelfStyleListener());
            // The player tells the shelf's cells of the listening progress it stores.
            AudioPlayer.getInstance().setPlaybackRecorder(playbackRecorder);
        }
    }

    public BookshelfItem getItem() {
        return item;
    }

    public BookshelfBook getBook() {
        return item instanceof BookshelfBook ? (BookshelfBook) item : null;
    }

    /** The items of the group this cell shows (empty for a book). */
    public List<BookshelfItem> getBookCategory() {
        return item instanceof BookGroupItem ? ((BookGroupItem) item).getBooks() : Collections.<BookshelfItem>emptyList();
    }

    public boolean isBookItem() {
        return item instanceof BookshelfBook;
    }

    public boolean isCategoryItem() {
        return item instanceof BookGroupItem;
    }

    public void setItemData(BookshelfItem data) {
        item = data;
        titleView.setText(data.getTitle());
        if (data instanceof BookGroupItem) {
            subtitleView.setText(String.valueOf(((BookGroupItem) data).getBooks().size()));
        } else {
            subtitleView.setText(((BookshelfBook) data).getAuthor());
        }
        post(new TitleVisibilityUpdater(this));
        bindDiscount();
        post(new ShowInvalidateRunnable(this));
    }

    private void bindDiscount() {
        discountView.stopListening();
        BookFile book = item instanceof BookFile ? (BookFile) item : null;
        if (book != null && book.getDiscountInfo() != null
                && (book.getDiscountInfo().showPurchasedNotice || book.getDiscountEndTime() > System.currentTimeMillis() / 1000L)) {
            discountView.setVisibility(VISIBLE);
            discountView.bindBook(book, new DiscountEndRunnable(this));
        } else {
            discountView.setVisibility(GONE);
        }
    }

    /** The discount ran out: the label goes. */
    final void endDiscount() {
        discountView.stopListening();
        discountView.setVisibility(GONE);
    }

    public void setItemStatus(DragItemStatus status) {
        setAlpha(status == DragItemStatus.Draged ? 0.3f : 1.0f);
    }

    /** The floating copy of a dragged cell shows no labels. */
    public void prepareDrag() {
        discountView.stopListening();
        discountView.setVisibility(GONE);
        selectView.setVisibility(GONE);
    }

    /** The cover's bounds in this view. */
    public Rect getDragBounds() {
        return new Rect(coverView.getLeft(), coverView.getTop(), coverView.getRight(), coverView.getBottom());
    }

    /** The centre of this view in the window. */
    public PointF getViewCenter() {
        PointF center = new PointF(getWidth() / 2.0f, getHeight() / 2.0f);
        ViewUtils.mapPointFromView(center, this);
        return center;
    }

    public Rect getViewBounds() {
        return new Rect(0, 0, getWidth(), getHeight());
    }

    public Drawable getItemDrawable() {
        return coverView.getDrawable();
    }

    public void applyItemStyle() {
        itemStyle = ReaderEnv.get().getBookshelfItemStyle() == ReaderEnv.BookshelfItemStyle.DETAILED ? 0 : 1;
        subtitleView.setVisibility(itemStyle == 0 ? VISIBLE : GONE);
        titleView.setMaxLines(itemStyle == 0 ? 2 : 1);
    }

    public void refreshItem() {
        if (item != null) {
            setItemData(item);
        }
        BookshelfBook book = getBook();
        if (book != null && !book.getBookPath().isEmpty()) {
            new ProgressSyncRunnable(this, book, cloudProgressDrawable.isRunning(), cloudProgressDrawable.getLevel()).run();
        }
    }

    /** A transfer of this cell's book file moved on: the ring and the status line show it. */
    public void onCloudTaskChanged(CloudSyncTask task) {
        if (task.isRunning() && task.getTotalSize() > 0) {
            int percent = (int) (task.getTransferredSize() * 100 / task.getTotalSize());
            statusView.setText(percent + "%");
            statusView.setVisibility(VISIBLE);
            titleView.setMaxLines(1);
            post(new ItemLayoutRunnable(this, getRight(), getLeft()));
        } else {
            post(new ResetItemRunnable(this));
        }
        new ProgressSyncRunnable(this, getBook(), cloudProgressDrawable.isRunning(), cloudProgressDrawable.getLevel()).run();
    }

    public void setInSelectMode(boolean selectMode) {
        selectView.setVisibility(selectMode ? VISIBLE : GONE);
    }

    public void setSelectedCountInEditMode(int count) {
        selectView.setText(count > 0 ? String.valueOf(count) : "");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (contentVisible && cloudProgressDrawable.isRunning()) {
            int size = ViewUtils.dip2px(getContext(), 24);
            cloudProgressDrawable.setBounds(getWidth() - size, 0, getWidth(), size);
            cloudProgressDrawable.draw(canvas);
        }
    }

    /** The line under the title that says how a cloud transfer goes. */
    static class StatusView extends TextView {
        StatusView(Context context) {
            super(context);
            setTextSize(11);
            setTextColor(Color.rgb(240, 130, 24));
        }

        int getContentWidth() {
            return (int) getPaint().measureText(getText().toString()) + getPaddingLeft() + getPaddingRight();
        }

        void reset() {
            setText("");
        }
    }

    /** A ring that fills with the level (0 to 10000) of a running cloud transfer. */
    static class CloudProgressDrawable extends Drawable implements Animatable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private boolean running = false;

        CloudProgressDrawable() {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            paint.setColor(Color.rgb(240, 130, 24));
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawArc(new RectF(getBounds()), -90, 360f * getLevel() / 10000f, false, paint);
        }

        @Override
        protected boolean onLevelChange(int level) {
            invalidateSelf();
            return true;
        }

        @Override
        public void start() {
            running = true;
            invalidateSelf();
        }

        @Override
        public void stop() {
            running = false;
            invalidateSelf();
        }

        @Override
        public boolean isRunning() {
            return running;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter filter) {
            paint.setColorFilter(filter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
