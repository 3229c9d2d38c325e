/*
 * Queues one local file for upload into /Books of the current session's cloud drive under the
 * given name, and tags the task with the transfer choice. The task is started at once only when
 * the network is connected and the task is not flagged. Otherwise it waits in the upload manager.
 * Nothing happens when there is no session.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.core.app.ManagedApp;
import com.evlerio.reader.common.misc.ContextPreparer;
import com.evlerio.reader.common.network.NetworkState;
import com.evlerio.reader.domain.micloud.CloudUploadTask;
import com.evlerio.reader.ui.general.FileTransferPrompter.FlowChargingTransferChoice;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

class UploadFileTask implements Runnable {
    final FlowChargingTransferChoice choice;
    final String fileName;
    final String filePath;
    final CloudDriveBookManager manager;

    UploadFileTask(CloudDriveBookManager manager, String filePath, String fileName, FlowChargingTransferChoice choice) {
        this.manager = manager;
        this.filePath = filePath;
        this.fileName = fileName;
        this.choice = choice;
    }

    @Override
    public void run() {
        BookshelfSession bookshelfSession = this.manager.session;
        if (bookshelfSession != null) {
            ContextPreparer.prepare(ManagedApp.get().getTopActivity());
            CloudUploadTask task = bookshelfSession.cloudService.getUploadManager().createTask(this.filePath, "/Books", this.fileName, 5);
            try {
                String name;
                JSONObject extraInfo = task.getExtraInfo();
                String key = CloudDriveBookManager.CHOICE_KEY;
                // A null choice is stored as the Default choice's name, so the CHOICE_KEY entry
                // always holds a choice name.
                if (this.choice == null) {
                    name = FlowChargingTransferChoice.Default.name();
                } else {
                    name = this.choice.name();
                }
                // A JSONException from put is dropped, and the upload still goes ahead without the
                // choice.
                extraInfo.put(key, name);
            } catch (JSONException e) {
            }
            // The size comes from the local file; File.length() gives 0 if the file is missing.
            task.setFileSize(new File(this.filePath).length());
            bookshelfSession.cloudService.getUploadManager().addTask(task);
            bookshelfSession.cloudService.getUploadManager().addTask(task);
            if (NetworkState.get().isConnected() && !CloudDriveBookManager.isFlagged(task)) {
                bookshelfSession.cloudService.getUploadManager().startTask(task, false);
            }
        }
    }
}
