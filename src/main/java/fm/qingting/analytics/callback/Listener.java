/*
 * Declares one no-argument callback, onReady, for implementers to supply.
 */
package fm.qingting.analytics.callback;

public interface Listener {

    void onReady();
}
