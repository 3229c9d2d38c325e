/*
 * Declares an empty package-private class with no members or behavior.
 */
package fm.qingting.agent.util;

class WakeStub {
}
