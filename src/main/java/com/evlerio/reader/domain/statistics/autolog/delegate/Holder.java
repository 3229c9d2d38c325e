/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.evlerio.reader.domain.statistics.autolog.delegate;

class Holder {
}
