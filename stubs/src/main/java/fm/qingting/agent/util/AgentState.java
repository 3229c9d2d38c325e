package fm.qingting.agent.util;

import java.util.ArrayList;

/**
 * Stand-in for the QingTing analytics agent's state (the SDK part is not served): the key of its chv
 * report and the start URLs that hvtstart collected (null until a reply without a URL starts the list).
 */
final class AgentState {
    static String chvKey = "hmt_chv";
    static ArrayList<String> hvtStartUrls = null;

    private AgentState() {
    }
}
