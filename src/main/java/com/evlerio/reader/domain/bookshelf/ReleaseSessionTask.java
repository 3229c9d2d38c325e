/*
 * Closes and clears the manager's session if one exists, so running it a second time, or with no
 * session, does nothing.
 */
package com.evlerio.reader.domain.bookshelf;

class ReleaseSessionTask implements Runnable {
    final CloudDriveBookManager manager;

    ReleaseSessionTask(CloudDriveBookManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (this.manager.session != null) {
            this.manager.session.close();
            this.manager.session = null;
        }
    }
}
