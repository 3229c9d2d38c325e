package fm.qingting.agent.util;

import android.content.Context;

/** Stand-in for the QingTing analytics agent's chv reporter (the SDK part is not served): see AgentReports. */
final class ChvReporter extends AgentReports {
    private ChvReporter(Context context) {
        super(context, "chv");
    }

    static ChvReporter getInstance(Context context) {
        return new ChvReporter(context);
    }
}
