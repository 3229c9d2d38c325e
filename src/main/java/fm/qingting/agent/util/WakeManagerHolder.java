package fm.qingting.agent.util;

class WakeManagerHolder {
    public static final WakeMonitorManager INSTANCE = new WakeMonitorManager();
}
