/*
 * Declares an empty package-private class with no members or behavior.
 */
package fm.qingting.analytics.storage;

class Placeholder {

}
