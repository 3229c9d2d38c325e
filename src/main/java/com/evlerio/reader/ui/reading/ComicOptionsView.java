/*
 * Popup offering three comic paging choices: horizontal scroll, vertical scroll and landscape with
 * horizontal scroll, each wired to a PagingOptionClickListener. The inflated layout matches the
 * current orientation, and updateSelection shows or hides choices and highlights the active one.
 * When the popup detaches after a change, it reloads the reading layout and switches mode.
 */
package com.evlerio.reader.ui.reading;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.ReaderEnv;
import com.evlerio.reader.domain.bookshelf.BookContent;
import com.evlerio.resources.IdResources;
import com.evlerio.resources.LayoutResources;

public class ComicOptionsView extends PopupView {
    private final View horizontalView;
    private final View verticalView;
    private final View landscapeView;
    /**
     * Checked on detach; the layout reload and mode change only happen when it is true.
     */
    boolean optionChanged = false;
    final ReadingFeature readingFeature = getContext().queryFeature(ReadingFeature.class);

    public ComicOptionsView(ViewContext viewContext) {
        super(viewContext);
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(getContext()).inflate(this.readingFeature.isLandscape() ? LayoutResources.reading__comic_option_horizontal_view : LayoutResources.reading__comic_option_vertical_view, null);
        // Full width, wrapped height (MATCH_PARENT, WRAP_CONTENT).
        viewGroup.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        setContentView(viewGroup);
        this.horizontalView = findViewById(IdResources.reading__comic_option_view__horizontal);
        this.horizontalView.setOnClickListener(new PagingOptionClickListener(this, false, PageAnimationMode.HSCROLL));
        this.verticalView = findViewById(IdResources.reading__comic_option_view__vertical);
        this.verticalView.setOnClickListener(new PagingOptionClickListener(this, false, PageAnimationMode.VSCROLL));
        this.landscapeView = findViewById(IdResources.reading__comic_option_view__landscape);
        // Landscape also uses horizontal scrolling; the true flag is what separates it from the
        // plain horizontal choice.
        this.landscapeView.setOnClickListener(new PagingOptionClickListener(this, true, PageAnimationMode.HSCROLL));
        updateSelection();
    }

    @Override
    protected void onDetachFromStub() {
        if (this.optionChanged) {
            this.readingFeature.reloadLayout();
            // The mode change follows the reload, on the feature fetched again from the managed
            // context.
            ManagedContext.from(getContext()).queryFeature(ReadingFeature.class).changeMode(128, 0);
        }
    }

    private void updateSelection() {
        // The landscape choice is only made visible when forHd() is false; otherwise it keeps the
        // visibility it was inflated with.
        if (!ReaderEnv.get().forHd()) {
            this.landscapeView.setVisibility(0);
        }
        if (this.readingFeature.getBook().getBookContent() == BookContent.VERTICAL_COMIC) {
            // Vertical comics hide the horizontal choice, which also rules it out for selection
            // below.
            this.horizontalView.setVisibility(8);
        }
        // Example: a non-HD reader in landscape selects landscape; an HD reader with HSCROLL on a
        // normal comic selects horizontal; a vertical comic falls to vertical because its
        // horizontal view is GONE.
        if (!ReaderEnv.get().forHd() && this.readingFeature.isLandscape()) {
            this.landscapeView.setSelected(true);
        } else if (this.horizontalView.getVisibility() == 0 && this.readingFeature.getPageAnimationMode() == PageAnimationMode.HSCROLL) {
            this.horizontalView.setSelected(true);
        } else {
            this.verticalView.setSelected(true);
        }
    }
}
