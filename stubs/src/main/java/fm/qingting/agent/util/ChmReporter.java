package fm.qingting.agent.util;

import android.content.Context;

/** Stand-in for the QingTing analytics agent's chm reporter (the SDK part is not served): see AgentReports. */
final class ChmReporter extends AgentReports {
    private ChmReporter(Context context) {
        super(context, "chm");
    }

    static ChmReporter getInstance(Context context) {
        return new ChmReporter(context);
    }
}
