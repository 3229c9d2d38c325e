package com.evlerio.reader.ui.bookshelf;

/**
 * After the bundled books were imported and the shelf laid out again: the shelf shows them.
 */
class ItemActionDoneRunnable implements Runnable {
    final ItemActionRunnable parent;

    ItemActionDoneRunnable(ItemActionRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.task.owner.onImported();
    }
}
