/*
 * Action that carries an album ID, its program audio IDs and the result callback across the
 * dispatch threads, then has the manager start a ProgramUrlSession for them.
 */
package com.evlerio.reader.qingting;

import com.evlerio.core.sys.ResultCallback;
import com.evlerio.reader.domain.bookshelf.BookFileInfo;

import java.util.List;
import java.util.Map;

final class RequestProgramsAction implements Action {

    final String albumId;
    final List<String> audioIds;
    final ResultCallback<Map<String, BookFileInfo>> callback;

    RequestProgramsAction(String albumId, List<String> audioIds, ResultCallback<Map<String, BookFileInfo>> callback) {
        super();
        this.albumId = albumId;
        this.audioIds = audioIds;
        this.callback = callback;
    }

    @Override
    public void perform(QingTingSdk manager) {
        manager.fetchProgramUrls(albumId, audioIds, callback);
    }

}
