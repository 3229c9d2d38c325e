package fm.qingting.agent.util;

/* Initialization-on-demand Holder idiom */
class InstanceHolder {
	public static final WakeManager INSTANCE = new WakeManager();
}
