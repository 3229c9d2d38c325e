/*
 * Queues each listed file for upload into /Books of the current session's cloud drive, using its
 * absolute path as the source and its own name as the target name. Every task gets the same
 * transfer choice, or Default when none is given. Each task is started right away only if the
 * network is connected and the task is not flagged.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.core.app.ManagedApp;
import com.evlerio.reader.common.misc.ContextPreparer;
import com.evlerio.reader.common.network.NetworkState;
import com.evlerio.reader.domain.micloud.CloudUploadTask;
import com.evlerio.reader.ui.general.FileTransferPrompter.FlowChargingTransferChoice;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class UploadFilesTask implements Runnable {
    final FlowChargingTransferChoice choice;
    final List files;
    final CloudDriveBookManager manager;

    UploadFilesTask(CloudDriveBookManager manager, List files, FlowChargingTransferChoice choice) {
        this.manager = manager;
        this.files = files;
        this.choice = choice;
    }

    @Override
    public void run() {
        BookshelfSession bookshelfSession = this.manager.session;
        if (bookshelfSession != null) {
            ContextPreparer.prepare(ManagedApp.get().getTopActivity());
            // files must hold only File elements; the unchecked cast fails at the first other
            // element, after earlier files have already been queued.
            for (File file : (List<File>) this.files) {
                CloudUploadTask task = bookshelfSession.cloudService.getUploadManager().createTask(file.getAbsolutePath(), "/Books", file.getName(), 5);
                try {
                    String name;
                    JSONObject extraInfo = task.getExtraInfo();
                    String key = CloudDriveBookManager.CHOICE_KEY;
                    if (this.choice == null) {
                        name = FlowChargingTransferChoice.Default.name();
                    } else {
                        name = this.choice.name();
                    }
                    extraInfo.put(key, name);
                } catch (JSONException e) {
                }
                task.setFileSize(file.length());
                bookshelfSession.cloudService.getUploadManager().addTask(task);
                bookshelfSession.cloudService.getUploadManager().addTask(task);
                // Connectivity is read again for each file, so if the connection drops partway,
                // later tasks are queued but not started.
                if (NetworkState.get().isConnected() && !CloudDriveBookManager.isFlagged(task)) {
                    bookshelfSession.cloudService.getUploadManager().startTask(task, false);
                }
            }
        }
    }
}
