package com.evlerio.reader.ui.audio;

import android.text.TextUtils;
import android.view.View;

import com.evlerio.core.diagnostic.DiagnosticLogger;
import com.evlerio.core.diagnostic.LogLevel;

/**
 * A row of the purchase card: the auto-pay row toggles the choice to buy the next chapters by
 * themselves; a row with a click url opens that purchase page.
 */
class ServerInfoClickListener implements View.OnClickListener {
    final ChapterNotPurchasedView owner;
    final String type;
    final String url;
    final String bookTitle;
    final String bookId;
    final String chapterId;
    final long chapterIndex;
    final String chapterTitle;

    ServerInfoClickListener(ChapterNotPurchasedView owner, String type, String url, String bookTitle, String bookId,
                            String chapterId, long chapterIndex, String chapterTitle) {
        this.owner = owner;
        this.type = type;
        this.url = url;
        this.bookTitle = bookTitle;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.chapterIndex = chapterIndex;
        this.chapterTitle = chapterTitle;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.equals(type, "autopay")) {
            owner.controller.mAutoPayNextTime = !owner.controller.mAutoPayNextTime;
            view.setSelected(owner.controller.mAutoPayNextTime);
        } else if (!TextUtils.isEmpty(url)) {
            DiagnosticLogger.get().log(LogLevel.EVENT, "abk", "purchase(book: %s(%s), chapter: %s(%s) at %s)",
                    bookTitle, bookId, chapterTitle, chapterId, chapterIndex + "");
            owner.showPurchase(url);
        }
    }
}
