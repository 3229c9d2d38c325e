/*
 * Initializes the comic SDK once. It re-checks the shared flag, so an init task that runs after
 * another has finished does nothing.
 */
package com.evlerio.reader.common.comic;

import java.util.concurrent.Callable;

final class SdkInitTask implements Callable<Object> {
   final ComicSdk sdk;

   SdkInitTask(ComicSdk sdk) {
      this.sdk = sdk;
   }

   @Override
   public Object call() throws Exception {
      if(!ComicSdk.initialized) {
         this.sdk.initSdk();
         ComicSdk.initialized = true;
      }

      return null;
   }
}
