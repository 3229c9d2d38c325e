package com.evlerio.reader.domain.cloud.push;

/**
 * Declares an empty package-private class with only a no-argument constructor.
 */
class PushPlaceholder {
    PushPlaceholder() {
    }
}
