/*
 * Declares two callbacks, onStart and onStop, for implementers.
 */
package fm.qingting.analytics.storage;

public interface WatchListener {

    void onStart();

    void onStop();
}
