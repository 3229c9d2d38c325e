/*
 * Runnable that asks the comic SDK for one picture of a chapter, using the book name of the
 * requesting task and the given comic id, chapter and page index. Its callback writes the outcome
 * into the shared holder, which PictureRequestTask reads afterwards.
 */
package com.evlerio.reader.common.comic;

import com.evlerio.core.sys.ValueHolder;
import com.beltevo.sdk.EcySdk;

class ChapterPictureTask implements Runnable {
   final PictureRequestTask request;
   final String comicId;
   final long chapterId;
   final int pageIndex;
   final ValueHolder result;

   ChapterPictureTask(PictureRequestTask request, String comicId, long chapterId, int pageIndex, ValueHolder result) {
      this.request = request;
      this.comicId = comicId;
      this.chapterId = chapterId;
      this.pageIndex = pageIndex;
      this.result = result;
   }

   @Override
   public void run() {
      EcySdk.getComicChapterPic(this.request.chapter.getBookName(), Long.parseLong(this.comicId), this.chapterId, this.pageIndex, new ChapterPictureResultCallback(this));
   }
}
