/*
 * Session that fetches playable URLs for a list of programs in one album. onSessionTry sends one
 * SDK request per audio ID and blocks until ProgramUrlCallback has counted down the latch for
 * each. The gathered map is then passed to the caller. If any request reported an SDK error and
 * the user is logged in, a fresh account query is dispatched, which can lead to a new login.
 */
package com.evlerio.reader.qingting;

import com.evlerio.core.sys.ResultCallback;
import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.bookshelf.BookFileInfo;

import fm.qingting.qtsdk.QTException;
import fm.qingting.qtsdk.QTSDK;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

class ProgramUrlSession extends WebSession {

    final QingTingSdk manager;
    final List<String> audioIds;
    final String albumId;
    final ResultCallback<Map<String, BookFileInfo>> callback;
    final ConcurrentHashMap<String, BookFileInfo> urlsByProgram;
    final CountDownLatch latch;
    QTException lastError;

    ProgramUrlSession(QingTingSdk manager, SessionConfig config,
                      List<String> audioIds, String albumId,
                      ResultCallback<Map<String, BookFileInfo>> callback) {
        super(config);
        this.urlsByProgram = new ConcurrentHashMap<String, BookFileInfo>();
        // One count per audio ID; an empty list gives a zero latch, so await returns at once and
        // the callback receives an empty map.
        this.latch = new CountDownLatch(audioIds.size());
        this.lastError = null;
        this.manager = manager;
        this.audioIds = audioIds;
        this.albumId = albumId;
        this.callback = callback;
    }

    @Override
    protected void onSessionTry() throws Exception {
        for (String audioId : audioIds) {
            // Both IDs must be decimal integers, because parseInt throws NumberFormatException
            // otherwise.
            QTSDK.requestProgramUrl(Integer.parseInt(albumId), Integer.parseInt(audioId), new ProgramUrlCallback(this, audioId));
        }
        // Waits until every program request has answered.
        latch.await();
    }

    @Override
    protected void onSessionSucceeded() {
        callback.run(urlsByProgram);
        if (lastError != null && manager.accountManager.isLoggedIn()) {
            QingTingSdk.refreshAccount();
        }
    }

    @Override
    protected void onSessionFailed() {
    }

}
