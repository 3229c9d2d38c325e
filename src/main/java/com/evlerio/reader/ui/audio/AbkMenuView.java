/*
 * Builds the chapter menu of the audio book player: a white panel with rounded corners that shows
 * the chapter count, a download button, a close button and a scrollable list of chapters. The
 * constructor hands each control a small listener class that holds this menu and the
 * AbkController, and gives the list a ChapterListAdapter that it fills at once. After layout, the
 * list scrolls to the chapter the controller reports as current. The controller holds this menu in
 * mAbkMenu, refreshMenu redraws every row through the adapter, and detaching clears that
 * reference.
 */
package com.evlerio.reader.ui.audio;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evlerio.audio.R;
import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ViewContext;
import com.evlerio.core.ui.ViewUtils;
import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.ui.general.DividerDrawable;
import com.evlerio.reader.ui.general.DkListView;
import com.evlerio.reader.ui.general.RoundedDrawable;

class AbkMenuView extends Controller {
    /**
     * Kept as a field so that refreshMenu can make the same adapter rebind its rows after
     * construction.
     */
    private final ChapterListAdapter chapterAdapter;
    /**
     * Package-visible because the listeners reach the player through menu.controller.mPlayer.
     */
    final AbkController controller;

    public AbkMenuView(AbkController controller, ViewContext viewContext, Book book) {
        super(viewContext);
        this.controller = controller;

        // Inflated without a parent; setContentView below attaches it to this Controller.
        View menuContent = LayoutInflater.from(this.getContext()).inflate(R.layout.audio__audio_menu_view, null/*container*/);

        int dimPixelSize = ViewUtils.dip2px(this.getContext(), 6f);
        int backgroundColor = this.getContext().getResources().getColor(R.color.general__shared__ffffff);
        // True only when the book type is 1 or 3 and the book isn't purchased. This one flag
        // switches the download label to the entire-book text and sends clicks to the
        // purchase-dialog branch of DownloadClickListener.
        boolean fullDownloadMode = (book.getBookType() == 1 || book.getBookType() == 3) && !book.isPurchased();
        // A white fill with corners of 6 dp, converted to pixels above.
        menuContent.setBackgroundDrawable(new RoundedDrawable(new ColorDrawable(backgroundColor), dimPixelSize));
        this.setContentView(menuContent);

        TextView chapterCountView = (TextView) menuContent.findViewById(R.id.audio__audio_menu_view__chapter_count);
        chapterCountView.setText(String.format(this.getString(R.string.audio__audio_menu_view__chapter_count),
                Integer.valueOf(book.getChapterCount())));

        View downloadView = menuContent.findViewById(R.id.audio__audio_menu_view__download);
        downloadView.setOnClickListener(new DownloadClickListener(this, controller, fullDownloadMode, book));

        TextView downloadTextView = (TextView) menuContent.findViewById(R.id.audio__audio_menu_view__download_label);
        if (fullDownloadMode) {
            downloadTextView.setText(R.string.audio__audio_menu_view__download_entire);
        }

        DkListView chapterListView = (DkListView) menuContent.findViewById(R.id.audio__audio_menu_view__chapter_list);
        chapterListView.setSeekEnabled(true);
        chapterListView.setRowSpacing(0);
        // Row spacing is 0, so only this divider separates the rows.
        chapterListView.setRowDivider(new DividerDrawable(Color.parseColor("#c6c6c6")));
        chapterListView.setOverScrollMode(2);

        View closeButton = menuContent.findViewById(R.id.audio__audio_menu_view__close);
        Drawable buttonBackground = this.getContext().getResources().getDrawable(
                R.drawable.general__shared__dialog_button_background);
        closeButton.setBackgroundDrawable(new RoundedDrawable(buttonBackground,
                ViewUtils.dip2px(this.getContext(), 8f), 12));
        closeButton.setOnClickListener(new CloseClickListener(this, controller));

        // The adapter starts empty, so it has to be set on the list and loaded before the deferred
        // scroll reads the item count.
        this.chapterAdapter = new ChapterListAdapter(controller, book);
        chapterListView.setAdapter(this.chapterAdapter);
        // Swaps in the book's chapters and notifies the list; without this call the list stays
        // empty.
        this.chapterAdapter.loadChapters();
        chapterListView.setOnItemClickListener(new ChapterItemClickListener(this, controller, book));
        // Deferred until the list has laid out, because ScrollToCurrentRunnable measures the
        // bounds of the first row.
        ViewUtils.runAfterLayout(chapterListView, new ScrollToCurrentRunnable(this, controller, chapterListView, book));
    }

    @Override
    protected void onDetachFromStub() {
        // After the menu detaches, the controller's mAbkMenu no longer points at it.
        super.onDetachFromStub();
        this.controller.mAbkMenu = null;
    }

    public void refreshMenu() {
        // Rebinds every row, so the highlight and play icons are worked out again from the current
        // player state.
        this.chapterAdapter.notifyItemsChanged();
    }
}
