package com.evlerio.reader.domain.cloud.push;

/**
 * Registers with the push manager and, once, updates the "black_list"
 * tag according to the receive-pushes setting.
 */
class PushStatusInitTask implements Runnable {
    final PushManager manager;

    PushStatusInitTask(PushManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // Registration happens on every run, before the once-only check.
        PushClientBridge.get().register(new PushSender(this));
        if (manager.env.getUpdatePushStatus()) {
            return;
        }
        if (!manager.env.getReceivePushes()) {
            manager.addTag(PushManager.BLACK_LIST);
        } else {
            manager.removeTag(PushManager.BLACK_LIST);
        }
        // The flag is set only after the tag change, so a run that throws earlier repeats the
        // update next time.
        manager.env.setUpdatePushStatus(true);
    }
}
