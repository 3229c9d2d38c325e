package fm.qingting.agent.util;

/** Stand-in for the QingTing analytics agent's settings (the SDK part is not served): the key of its chm report. */
final class HmtConfig {
    static String infoKey = "hmt_info";

    private HmtConfig() {
    }
}
