package com.evlerio.reader.ui.personal;

/**
 * Where a personal list takes its items from.
 */
public interface ItemSource {
}
