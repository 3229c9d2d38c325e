/*
 * Empty package-private class with no fields or methods.
 */
package com.evlerio.reader.ui.audio;

class AudioPlaceholder {
}
