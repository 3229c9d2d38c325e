package com.evlerio.reader.common.comic;

import android.net.Uri;
import android.text.TextUtils;

import com.evlerio.core.io.IoUtils;
import com.evlerio.core.sys.ContentStore;
import com.evlerio.core.sys.ResultCallback;
import com.evlerio.core.sys.TaskRunner;
import com.evlerio.core.sys.ValueHolder;
import com.evlerio.reader.domain.bookshelf.LocalBookFile;

import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.Callable;

class PictureRequestTask implements Callable {
   final ComicSdk sdk;
   final String url;
   final ContentStore store;
   final String key;
   final Uri uri;
   final LocalBookFile chapter;
   final Map headers;
   final ResultCallback callback;

   PictureRequestTask(ComicSdk sdk, String url, ContentStore store, String key, Uri uri, LocalBookFile chapter, Map headers, ResultCallback callback) {
      this.sdk = sdk;
      this.url = url;
      this.store = store;
      this.key = key;
      this.uri = uri;
      this.chapter = chapter;
      this.headers = headers;
      this.callback = callback;
   }

   @Override
   public Object call() throws Exception {
      return this.resolve();
   }

   /**
    * The checks run in order: an empty URL returns 1003, a null store returns 1000, and a key
    * already present returns 1 without any SDK call.
    */
   public Integer resolve() throws Exception {
      if(TextUtils.isEmpty(this.url)) {
         return 1003;
      } else if(this.store == null) {
         return 1000;
      } else if(this.store.contains(this.key)) {
         return 1;
      } else {
         // "chapter" writes the chapter description; "pic" resolves a single picture through the SDK
         if(TextUtils.equals((CharSequence)this.uri.getPathSegments().get(0), "chapter")) {
            try {
               String outerId = this.uri.getQueryParameter("outer_id");
               String imageCount = this.uri.getQueryParameter("image_count");
               ComicSdk instance = ComicSdk.getInstance();
               byte[] bytes = instance.buildChapterJson(this.chapter.getBookName(), this.chapter.getBookInfo().bookId, outerId, imageCount).toString().getBytes(Charset.forName("UTF-8"));
               // Length and tag are set before the bytes are written, and the tag keeps the
               // chapter id (outer_id) with the stored entry.
               this.store.setLength(this.key, bytes.length);
               this.store.setTag(this.key, outerId);
               OutputStream stream = this.store.openOutputStream(this.key);

               try {
                  stream.write(bytes);
               } finally {
                  IoUtils.closeQuietly(stream);
               }
            } catch (Exception e) {
               // Any failure while building or writing, including a non-numeric id or count,
               // reports 1000 instead of propagating.
               return 1000;
            }

            return 0;
         } else {
            if(TextUtils.equals((CharSequence)this.uri.getPathSegments().get(0), "pic")) {
               ValueHolder result = new ValueHolder<>();
               String comicId = this.chapter.getBookInfo().bookId;
               long chapterId = 0L;

               int pageIndex;
               // A missing or unparsable chapter_id or pic_index falls back to 0 rather than
               // failing.
               try {
                  chapterId = Long.parseLong(this.uri.getQueryParameter("chapter_id"));
               } catch (Exception e) {
                  ;
               }

               pageIndex = 0;

               try {
                  pageIndex = Integer.parseInt(this.uri.getQueryParameter("pic_index"));
               } catch (Exception e) {
                  ;
               }

               // The callback fills result with the picture URL, or with an empty string on
               // failure; an empty string is answered with 1003.
               TaskRunner.run(new ChapterPictureTask(this, comicId, chapterId, pageIndex, result));
               String pictureUrl = (String)result.get();
               if(TextUtils.isEmpty(pictureUrl)) {
                  return 1003;
               }

               // The status comes from the book's own download of the resolved URL, waited on
               // through get().
               return (Integer)this.chapter.downloadContent(this.key, this.store, 0L, pictureUrl, this.headers, this.callback).get();
            }

            // Any other first path segment returns 1000.
            return 1000;
         }
      }
   }
}
