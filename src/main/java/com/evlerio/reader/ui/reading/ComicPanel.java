package com.evlerio.reader.ui.reading;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltevo.sdk.model.ChapterItemBean;
import com.evlerio.core.app.ViewContext;
import com.evlerio.core.ui.ViewUtils;
import com.evlerio.reader.domain.document.ComicDocument;

/**
 * The comic's chapters in the menu's place; a tap on one goes to its first page.
 */
class ComicPanel extends PopupView {
    ComicPanel(ViewContext context) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xE0303030);
        list.setClickable(true);
        ReadingPage page = (ReadingPage) context.queryFeature(ReadingFeature.class);
        if (page.document instanceof ComicDocument) {
            for (ChapterItemBean chapter : ((ComicDocument) page.document).getChapters()) {
                TextView item = new TextView(context);
                item.setText(chapter.title);
                item.setTextColor(Color.WHITE);
                int padding = ViewUtils.dip2px(context, 12);
                item.setPadding(padding, padding, padding, padding);
                item.setOnClickListener(new ChapterListener(page, chapter.chapterId));
                list.addView(item);
            }
        }
        setContentView(list);
    }

    static class ChapterListener implements View.OnClickListener {
        final ReadingPage page;
        final long chapterId;

        ChapterListener(ReadingPage page, long chapterId) {
            this.page = page;
            this.chapterId = chapterId;
        }

        @Override
        public void onClick(View view) {
            page.hideMenu(null);
            page.gotoPage(((ComicDocument) page.document).getChapterPage(chapterId));
        }
    }
}
