/*
 * Handles the SDK's answer for one program's URL request. It records a BookFileInfo for that audio
 * ID in the session's shared map and then counts down the session latch. On success it stores the
 * first URL with code 0. On an SDK error it stores the message and code and remembers the error as
 * the session's lastError. Any exception while unpacking the answer stores code -1.
 */
package com.evlerio.reader.qingting;

import com.evlerio.reader.domain.bookshelf.BookFileInfo;

import fm.qingting.qtsdk.QTException;
import fm.qingting.qtsdk.callbacks.QTCallback;
import fm.qingting.qtsdk.entity.Edition;
import fm.qingting.qtsdk.entity.Editions;

class ProgramUrlCallback implements QTCallback {

    final ProgramUrlSession parent;
    final String audioId;

    ProgramUrlCallback(ProgramUrlSession parent, String audioId) {
        super();
        this.parent = parent;
        this.audioId = audioId;
    }

    @Override
    public void done(Object o, QTException e) {
        handleResult((Editions) o, e);
    }

    public void handleResult(Editions editions, QTException e) {
        BookFileInfo fileInfo = new BookFileInfo();
        try {
            if (e == null) {
                // Only the first edition and its first URL are used. An empty list throws, and the
                // entry is stored with errorMessage and error code -1.
                Edition edition = editions.getEditions().get(0);
                fileInfo.url = edition.getUrl().get(0);
                fileInfo.errorCode = 0;
            } else {
                fileInfo.errorMessage = e.toString();
                fileInfo.errorCode = e.getErrorCode();
                this.parent.lastError = e;
            }
            this.parent.urlsByProgram.put(audioId, fileInfo);
        } catch (Throwable th) {
            fileInfo.errorMessage = th.toString();
            fileInfo.errorCode = -1;
            this.parent.urlsByProgram.put(audioId, fileInfo);
        } finally {
            // Runs on every path through handleResult, so onSessionTry's await returns once each
            // audio ID has answered.
            this.parent.latch.countDown();
        }
    }

}
