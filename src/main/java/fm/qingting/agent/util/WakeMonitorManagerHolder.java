package fm.qingting.agent.util;

class WakeMonitorManagerHolder {
    public static final WakeMonitorManager INSTANCE = new WakeMonitorManager();
}
