/*
 * Re-queues an existing upload task in the current session's upload manager after storing the
 * transfer choice under CHOICE_KEY, which replaces any choice stored there before. It starts the
 * task only when the network is connected and the task is not flagged.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.network.NetworkState;
import com.evlerio.reader.domain.micloud.CloudUploadTask;
import com.evlerio.reader.ui.general.FileTransferPrompter.FlowChargingTransferChoice;

import org.json.JSONException;
import org.json.JSONObject;

class UploadItemTask implements Runnable {
    final FlowChargingTransferChoice choice;
    final CloudUploadTask item;
    final CloudDriveBookManager manager;

    UploadItemTask(CloudDriveBookManager manager, CloudUploadTask task, FlowChargingTransferChoice choice) {
        this.manager = manager;
        this.item = task;
        this.choice = choice;
    }

    @Override
    public void run() {
        // Without a session, the choice is not written and the task is not queued.
        BookshelfSession bookshelfSession = this.manager.session;
        if (bookshelfSession != null) {
            try {
                String name;
                JSONObject extraInfo = this.item.getExtraInfo();
                String key = CloudDriveBookManager.CHOICE_KEY;
                // A null choice records Default rather than removing the key.
                if (this.choice == null) {
                    name = FlowChargingTransferChoice.Default.name();
                } else {
                    name = this.choice.name();
                }
                extraInfo.put(key, name);
            } catch (JSONException e) {
            }
            bookshelfSession.cloudService.getUploadManager().addTask(this.item);
            bookshelfSession.cloudService.getUploadManager().addTask(this.item);
            if (NetworkState.get().isConnected() && !CloudDriveBookManager.isFlagged(this.item)) {
                bookshelfSession.cloudService.getUploadManager().startTask(this.item, false);
            }
        }
    }
}
