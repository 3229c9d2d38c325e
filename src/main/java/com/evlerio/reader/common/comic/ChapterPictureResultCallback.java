/*
 * Callback for a single SDK picture lookup. On success it stores the picture URL in the owning
 * task's result holder, and on failure it stores an empty string.
 */
package com.evlerio.reader.common.comic;

import com.beltevo.sdk.callback.ChapterPictureCallBack;

class ChapterPictureResultCallback extends ChapterPictureCallBack {
   final ChapterPictureTask task;

   ChapterPictureResultCallback(ChapterPictureTask task) {
      this.task = task;
   }

   @Override
   public void onSuccess(String pictureUrl) {
      this.task.result.set(pictureUrl);
   }

   @Override
   public void onFail(Throwable error) {
      this.task.result.set("");
   }
}
