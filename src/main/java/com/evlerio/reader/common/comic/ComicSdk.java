/*
 * Wraps the comic SDK as a managed singleton. init stores the instance, and getInstance starts SDK
 * initialization until it has finished. A chapter URL from buildChapterUrl is handed to
 * submitPictureDownload, whose PictureRequestTask turns it into the picture list that
 * buildChapterJson builds. Each picture URL in that list comes back along the same path and is
 * resolved into a real download.
 */
package com.evlerio.reader.common.comic;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.evlerio.core.app.ManagedSingleton;
import com.evlerio.core.app.SingletonHolder;
import com.evlerio.core.diagnostic.DiagnosticLogger;
import com.evlerio.core.sys.ContentStore;
import com.evlerio.core.sys.ResultCallback;
import com.evlerio.core.sys.TaskRunner;
import com.evlerio.reader.domain.bookshelf.LocalBookFile;
import com.beltevo.sdk.EcySdk;
import com.beltevo.sdk.callback.ChapterCallBack;

import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class ComicSdk implements ManagedSingleton {
   private static final SingletonHolder<ComicSdk> instances = new SingletonHolder<>();
   /**
    * Shared with SdkInitTask, which sets this flag after initSdk returns. Until then, every
    * getInstance call submits another init task.
    */
   static boolean initialized = false;
   private final Context context;

   private ComicSdk(Context context) {
      this.context = context;
   }

   public static void init(Context context) {
      instances.set(new ComicSdk(context));
   }

   public static ComicSdk getInstance() {
      ComicSdk sdk = instances.get();
      if(!initialized) {
         TaskRunner.call(new SdkInitTask(sdk));
      }

      return sdk;
   }

   final void initSdk() {
      DiagnosticLogger.getInstance().prepare();
      EcySdk.init(this.context, "YOUR_ECY_APP_KEY");
   }

   public JSONObject buildChapterJson(String bookName, String comicId, String chapterId, String imageCount) throws Exception {
      if(!TextUtils.isEmpty(bookName) && Long.parseLong(comicId) >= 0 && Long.parseLong(chapterId) >= 0 && Integer.parseInt(imageCount) > 0) {
         JSONObject chapter = new JSONObject();
         chapter.put("comic_id", String.valueOf(comicId));
         chapter.put("chapter_id", chapterId);
         JSONArray pictures = new JSONArray();

         // Each picture points back to this SDK through a dkcp:// URL resolved by PictureRequestTask
         for(int index = 0; index < Integer.parseInt(imageCount); ++index) {
            StringBuilder builder = new StringBuilder();
            JSONObject picture = new JSONObject();
            picture.put("sm_url", builder.append("dkcp://1000028").append("/pic").append("?chapter_id=" + chapterId).append("&pic_index=" + index));
            pictures.put(picture);
         }

         chapter.put("pictures", pictures);
         return chapter;
      } else {
         return new JSONObject();
      }
   }

   public void requestChapterPictures(LocalBookFile book, long chapterId, int pageIndex) {
      // Only failures are acted on: PictureCallbackLogger logs them and ignores a returned URL.
      EcySdk.getComicChapterPic(book.getBookName(), Long.parseLong(book.getBookInfo().bookId), chapterId, pageIndex, new PictureCallbackLogger(this, book, chapterId, pageIndex));
   }

   /**
    * Asks the SDK for the book's chapter list; the book's bookId is the comic id.
    */
   public void requestChapters(LocalBookFile book, ChapterCallBack callback) {
      EcySdk.getComicChapters(book.getBookName(), Long.parseLong(book.getBookInfo().bookId), callback);
   }

   /**
    * The content URL of a chapter, which submitPictureDownload turns into its picture list.
    */
   public static String buildChapterUrl(long chapterId, int imageCount) {
      return "dkcp://1000028/chapter?outer_id=" + chapterId + "&image_count=" + imageCount;
   }

   public Future<Integer> submitPictureDownload(LocalBookFile book, String key, ContentStore store, String url, Map<String, String> headers, ResultCallback<Integer> callback) {
      FutureTask task = null;
      Uri uri = Uri.parse(url);
      // Only URLs addressed to the comic host are handled here
      if(uri.getHost().equals("1000028")) {
         task = new FutureTask<>(new PictureRequestTask(this, url, store, key, uri, book, headers, callback));
         // The task runs on the calling thread before the method returns, so a non-null Future is
         // already complete. A URL with any other host gets null.
         task.run();
      }

      return task;
   }
}
