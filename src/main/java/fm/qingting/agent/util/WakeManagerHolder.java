/*
 * Keeps one WakeManager, created when this holder class is initialized.
 */
package fm.qingting.agent.util;

/* Initialization-on-demand Holder idiom */
class WakeManagerHolder {
	public static final WakeManager INSTANCE = new WakeManager();
}
