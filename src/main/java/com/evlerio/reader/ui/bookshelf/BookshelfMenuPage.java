package com.evlerio.reader.ui.bookshelf;

/**
 * A page that the shelf menu opens.
 */
interface BookshelfMenuPage {
}
