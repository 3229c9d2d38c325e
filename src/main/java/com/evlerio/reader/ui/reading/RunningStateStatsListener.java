/*
 * Reports reading statistics for the book whenever the app moves to any state other than
 * FOREGROUND, passing the reader's reading time and read page count.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.core.app.ManagedApp;
import com.evlerio.core.app.ManagedApp.RunningState;
import com.evlerio.reader.domain.statistics.dailystats.DailyStatistics;

class RunningStateStatsListener implements com.evlerio.core.app.RunningStateListener {
    final ReadingPage reader;

    RunningStateStatsListener(ReadingPage reader) {
        this.reader = reader;
    }

    @Override
    public void onRunningStateChanged(ManagedApp app, RunningState oldState, RunningState newState) {
        // Each such change reports again with the current totals; nothing is reset here.
        if (newState != RunningState.FOREGROUND) {
            DailyStatistics.get().reportReading(reader.book, 1, reader.readingTime, reader.readPageCount);
        }
    }
}
