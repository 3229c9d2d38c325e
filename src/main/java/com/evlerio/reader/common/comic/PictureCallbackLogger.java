/*
 * Callback passed by ComicSdk.requestChapterPictures. A successful lookup is ignored. A failure is
 * logged at INFO under the "ecy_track" tag, together with the book name, chapter id and page index
 * given to the constructor.
 */
package com.evlerio.reader.common.comic;

import com.evlerio.core.diagnostic.DiagnosticLogger;
import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.reader.domain.bookshelf.LocalBookFile;
import com.beltevo.sdk.callback.ChapterPictureCallBack;

class PictureCallbackLogger extends ChapterPictureCallBack {
   final ComicSdk sdk;
   final LocalBookFile book;
   final long chapterId;
   final int pageIndex;

   PictureCallbackLogger(ComicSdk sdk, LocalBookFile book, long chapterId, int pageIndex) {
      this.sdk = sdk;
      this.book = book;
      this.chapterId = chapterId;
      this.pageIndex = pageIndex;
   }

   @Override
   public void onSuccess(String result) {
   }

   @Override
   public void onFail(Throwable error) {
      DiagnosticLogger.getInstance().log(LogLevel.INFO, "ecy_track", "trackError book name(%s), chapter id(%d), page index(%d)", new Object[]{this.book.getBookName(), Long.valueOf(this.chapterId), Integer.valueOf(this.pageIndex)});
   }
}
