package fm.qingting.agent.util;

class WakeManagerHolder {
    public static final WakeManager2 INSTANCE = new WakeManager2();
}
