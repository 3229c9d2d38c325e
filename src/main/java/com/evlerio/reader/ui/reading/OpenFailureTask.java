/*
 * Handles a failed book open. It reports the failure to daily statistics, picks a message from the
 * open status error code, shows that message when it is not empty and then goes home.
 */
package com.evlerio.reader.ui.reading;

import android.text.TextUtils;

import com.evlerio.reader.domain.statistics.dailystats.DailyStatistics;
import com.evlerio.resources.Strings;

class OpenFailureTask implements Runnable {
    final ReadingPage reader;

    OpenFailureTask(ReadingPage reader) {
        this.reader = reader;
    }

    @Override
    public void run() {
        String prompt;
        DailyStatistics.get().reportOpenFailure(reader.book);

        // Codes 0 and 2 give an empty prompt, so nothing is shown. Codes 3 and 4 have their own
        // messages, and any other code gets the generic open-failure text.
        switch (reader.openStatus.getErrorCode()) {
            case 0:
                prompt = "";
                break;
            case 2:
                prompt = "";
                break;
            case 3:
                prompt = reader.getString(Strings.reading__shared__fail_to_repair_cert);
                break;
            case 4:
                prompt = reader.getString(Strings.reading__shared__no_open_params);
                break;
            default:
                prompt = reader.getString(Strings.reading__shared__fail_to_open_book);
                break;
        }
        if (!TextUtils.isEmpty(prompt)) {
            reader.getReaderFeature().prompt(prompt);
        }
        // Goes home in every case, whether or not a prompt was shown.
        reader.getReaderFeature().goHome(null);
    }
}
