/*
 * Draws a shelf book's limited-time discount badge: a background image sized by getLabelWidth, an
 * icon drawn in draw, and a text drawable beside it. bindBook either starts a live countdown, or
 * shows a purchased notice once. For the countdown it registers with ActivityMonitor so that
 * onTick refreshes the minutes and seconds left. For the notice it clears the flag, stops
 * listening and posts the finish action to run 5 seconds later. onTick runs the finish action once
 * the end time has passed, and stopListening unregisters.
 */
package com.evlerio.reader.ui.bookshelf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evlerio.core.sys.TaskRunner;
import com.evlerio.core.sys.monitor.ActivityListener;
import com.evlerio.core.sys.monitor.ActivityMonitor;
import com.evlerio.core.ui.ViewUtils;
import com.evlerio.reader.common.webservices.evlerio.DiscountInfo;
import com.evlerio.reader.domain.bookshelf.BookFile;
import com.evlerio.reader.domain.bookshelf.BookshelfItem;
import com.evlerio.reader.domain.statistics.autolog.core.AutoLogger;
import com.evlerio.reader.ui.general.TextDrawable;
import com.evlerio.uiresources.Drawables;
import com.evlerio.uiresources.Strings;

/**
 * Shows the limited time discount label of a shelf book.
 */
public class DiscountCountdownView extends FrameLayout implements ActivityListener {
    /**
     * Set only when bindBook gets a BookFile; onTick casts it back.
     */
    private BookshelfItem book;
    /**
     * Kept across binds, because a null finishAction passed to bindBook leaves the earlier one in
     * place.
     */
    private Runnable finishAction;
    private final Context context;
    private TextDrawable labelText;
    private View background;

    public DiscountCountdownView(Context ctx) {
        super(ctx);
        context = ctx;
        labelText = new TextDrawable(ctx);
        labelText.getPaint().setSubpixelText(true);
        // getLabelWidth reserves 7.5 times this text size for the text.
        labelText.getPaint().setTextSize(ViewUtils.dip2px(ctx, 9.0F));
        // -1 is 0xFFFFFFFF, opaque white.
        labelText.getPaint().setColor(-1);
        labelText.getPaint().setAntiAlias(true);
        labelText.setGravity(19);
        background = new ImageView(ctx);
        background.setBackgroundResource(Drawables.bookshelf__shelf_item_discount_bg);
        addView(background);
        // Without this, the FrameLayout could skip its own drawing, and the icon and text painted
        // in draw would not appear.
        setWillNotDraw(false);
    }

    /**
     * Draws the discount icon and the label text next to it.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Drawable discountLabel = getResources().getDrawable(Drawables.bookshelf__shelf_item_discount_label);
        // Centers the icon in the height less a 2dp strip. For example, a height of 60px, 2dp at
        // 4px and an icon of 30px give a top of 13.
        int verticalPadding = (getMeasuredHeight() - ViewUtils.dip2px(context, 2.0F) - discountLabel.getMinimumHeight()) / 2;
        int horizontalPadding = ViewUtils.dip2px(context, 7.0F);
        discountLabel.setBounds(horizontalPadding, verticalPadding, horizontalPadding + discountLabel.getIntrinsicWidth(), verticalPadding + discountLabel.getIntrinsicHeight());
        discountLabel.draw(canvas);
        // The text box is as tall as the text size and centered against the icon's minimum height;
        // it starts 3dp right of the icon and runs to the view's right edge.
        int labelTop = verticalPadding + (discountLabel.getMinimumHeight() - (int) labelText.getPaint().getTextSize()) / 2;
        int labelBottom = labelTop + (int) labelText.getPaint().getTextSize();
        labelText.setBounds(discountLabel.getBounds().right + ViewUtils.dip2px(context, 3.0F), labelTop, getWidth(), labelBottom);
        labelText.draw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super is not called, so this line alone places the background child: at the left edge,
        // as wide as the label.
        background.layout(0, 0, getLabelWidth(), background.getMeasuredHeight());
    }

    /**
     * Return the value of label width.
     */
    public int getLabelWidth() {
        // Width is 7.5 times 9dp for the text, plus the icon width, a 7dp left pad, 2dp and a 7dp
        // right pad. For example, at density 2 with a 20px icon: 135 + 20 + 14 + 4 + 14 = 187.
        int textLength = (int) ((double) ViewUtils.dip2px(context, 9.0F) * 7.5D);
        Drawable discountLabel = getResources().getDrawable(Drawables.bookshelf__shelf_item_discount_label);
        int horizontalPadding = ViewUtils.dip2px(context, 7.0F);
        int iconWidth = discountLabel.getIntrinsicWidth() + horizontalPadding + ViewUtils.dip2px(context, 2.0F);
        return textLength + iconWidth + ViewUtils.dip2px(context, 7.0F);
    }

    /**
     * Shows either the discount countdown or the purchased notice of the book.
     */
    public void bindBook(BookshelfItem book, Runnable finishAction) {
        // Items that are not a BookFile are ignored, and the previous binding stays.
        if (book instanceof BookFile) {
            this.book = book;
            BookFile bookFile = (BookFile) this.book;
            if (finishAction != null) {
                this.finishAction = finishAction;
            }

            DiscountInfo info = bookFile.getDiscountInfo();
            if (!info.showPurchasedNotice) {
                background.setBackgroundResource(Drawables.bookshelf__shelf_item_discount_bg);
                // Times are compared in seconds. For example, 150 seconds left gives 2 minutes and
                // 30 seconds for the format string.
                long countdown = bookFile.getDiscountEndTime() - System.currentTimeMillis() / 1000L;
                int minute = (int) (countdown / 60L);
                int seconds = (int) (countdown % 60L);
                String show = String.format(getResources().getString(Strings.bookshelf__discount__label),
                        bookFile.getDiscountPercent(), minute, seconds);
                labelText.setText(show);
                // Registering lets onTick refresh the label while the countdown shows.
                ActivityMonitor.getInstance().addListener(this);
            } else {
                String str = String.format(getResources().getString(Strings.bookshelf__discount__purchased_label),
                        info.getPurchasedCount());
                labelText.setText(str);
                background.setBackgroundResource(Drawables.bookshelf__shelf_item_unable_discount_bg);
                // The flag is cleared on the info object, so the notice shows once for each time
                // the flag is set.
                info.showPurchasedNotice = false;
                ActivityMonitor.getInstance().removeListener(this);
                // Uses the parameter, not the field, so a null here posts a task that does
                // nothing.
                TaskRunner.postDelayed(new DiscountPurchasedTask(this, finishAction), 5000L);
            }

            invalidate();
            AutoLogger.getInstance().setLayoutIdWithExtra("bookshelf__discount_view__view", book, this);
        }
    }

    public void stopListening() {
        ActivityMonitor.getInstance().removeListener(this);
    }

    /**
     * Updates the countdown label, or runs the finish action once the discount has ended.
     */
    @Override
    public void onTick() {
        // Runs as an ActivityListener callback and expects bindBook to have stored a BookFile.
        BookFile bookFile = (BookFile) book;
        long countdown = bookFile.getDiscountEndTime() - System.currentTimeMillis() / 1000L;
        int minute = (int) (countdown / 60L);
        int seconds = (int) (countdown % 60L);
        // At zero seconds the label still shows 0 minutes and 0 seconds; only a negative count
        // runs the finish action, and it runs on each tick that sees one while the view stays
        // registered.
        if (countdown < 0L) {
            if (finishAction != null) {
                finishAction.run();
            }
        } else {
            String show = String.format(getResources().getString(Strings.bookshelf__discount__label),
                    bookFile.getDiscountPercent(), minute, seconds);
            labelText.setText(show);
        }
        invalidate();
    }
}
