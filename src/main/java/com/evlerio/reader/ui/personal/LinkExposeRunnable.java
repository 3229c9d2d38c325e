/*
 * Reports an expose statistics event for the banner at index. Its position string matches the one
 * LinkClickListener builds for the same index.
 */
package com.evlerio.reader.ui.personal;

import com.evlerio.reader.domain.statistics.Statistics;

class LinkExposeRunnable implements Runnable {
    final int index;
    final LinksSessionTask task;

    LinkExposeRunnable(LinksSessionTask task, int index) {
        this.task = task;
        this.index = index;
    }

    @Override // java.lang.Runnable
    public void run() {
        Statistics.get().reportEvent("expose", "pos:1053_1-125411.0_" + this.index + "-0*cnt:0_0", "92452_1053");
    }
}
