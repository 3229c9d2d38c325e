package com.evlerio.reader.common.async.work;

import com.evlerio.reader.common.async.work.IAsyncWorkProgressListener.CheckErrorResult;

public final class AsyncWorkResults {
    private AsyncWorkResults() {
    }

    /** The stronger of two answers: Failed over Retry over Ignored; a null answer counts as Ignored. */
    public static CheckErrorResult merge(CheckErrorResult a, CheckErrorResult b) {
        if (a == null) {
            return b == null ? CheckErrorResult.Ignored : b;
        }
        return b == null || b.ordinal() < a.ordinal() ? a : b;
    }
}
