package com.evlerio.reader.domain.cloud.push;

class BlackListCallback implements PushSettingsListener {
    final PushManager pushManager;
    final PushSettingsListener listener;

    BlackListCallback(PushManager pushManager, PushSettingsListener pushSettingsListener) {
        this.pushManager = pushManager;
        this.listener = pushSettingsListener;
    }

    @Override
    public void onEnabledChanged(boolean z) {
        if (this.listener != null) {
            this.listener.onEnabledChanged(z);
        }
        if (z) {
            this.pushManager.addTag("black_list");
        } else {
            this.pushManager.removeTag("black_list");
        }
    }

    @Override
    public void onTokenChanged(String str) {
        // Token changes are only forwarded. Tags are left untouched.
        if (this.listener != null) {
            this.listener.onTokenChanged(str);
        }
    }
}
