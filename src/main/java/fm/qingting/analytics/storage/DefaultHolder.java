/*
 * Holds one DefaultConfig, created when this holder class is initialized.
 */
package fm.qingting.analytics.storage;

class DefaultHolder {
    static final DefaultConfig instance = new DefaultConfig();
}
