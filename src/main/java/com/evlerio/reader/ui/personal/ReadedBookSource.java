package com.evlerio.reader.ui.personal;

/**
 * The books the user has read, for the personal centre's lists.
 */
public class ReadedBookSource implements ItemSource {
}
