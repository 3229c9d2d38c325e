/*
 * Removes from the current session's item store the cloud item whose path equals the file's
 * absolute path. Nothing happens if there is no session or no item matches that path.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.domain.micloud.CloudItem;

import java.io.File;

class CloudItemRemoveByPathTask implements Runnable {
    final CloudDriveBookManager manager;
    final File file;

    CloudItemRemoveByPathTask(CloudDriveBookManager manager, File file) {
        this.manager = manager;
        this.file = file;
    }

    @Override
    public void run() {
        BookshelfSession session = this.manager.session;
        if (session != null) {
            CloudItem item = session.cloudService.getItemStore().findByPath(this.file.getAbsolutePath());
            if (item != null) {
                session.cloudService.getItemStore().remove(item);
            }
        }
    }
}
