/*
 * Completes BookInfoCallback's open flow. When the reading-position sync reports back, it stores
 * whether the position changed, records a play event and starts the player on the parent's book.
 */
package com.evlerio.reader.ui.audio;

import com.evlerio.core.sys.ResultCallback;
import com.evlerio.reader.UmengManager;

class ReadingPositionCallback implements ResultCallback {
    final BookInfoCallback parent;

    ReadingPositionCallback(BookInfoCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run(Object o) {
        onReadingPositionSynced((Boolean) o);
    }

    public void onReadingPositionSynced(Boolean result) {
        parent.controller.mIsReadingPositionChanged = result;
        UmengManager.get().onEvent("ABK_PLAY_V1", "开始播放");
        parent.controller.mPlayer.playBook(parent.book);
    }
}
