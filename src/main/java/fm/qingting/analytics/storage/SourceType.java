/*
 * Enumerates two source kinds, HMT and HVT, as named constants.
 */
package fm.qingting.analytics.storage;

public enum SourceType {
    HMT,
    HVT
}
