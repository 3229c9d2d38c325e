/*
 * Wraps an optional PushSettingsListener so that each enabled-state change is forwarded to it and
 * then mirrored as the BLACK_LIST tag on the PushManager, while token changes are only forwarded.
 */
package com.evlerio.reader.domain.cloud.push;

class BlackListCallback implements PushSettingsListener {
    final PushManager pushManager;
    final PushSettingsListener listener;

    BlackListCallback(PushManager pushManager, PushSettingsListener listener) {
        this.pushManager = pushManager;
        this.listener = listener;
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        // The wrapped listener may be null, and it is notified before the tag is added or removed.
        if (this.listener != null) {
            this.listener.onEnabledChanged(enabled);
        }
        if (enabled) {
            this.pushManager.addTag(PushManager.BLACK_LIST);
        } else {
            this.pushManager.removeTag(PushManager.BLACK_LIST);
        }
    }

    @Override
    public void onTokenChanged(String token) {
        if (this.listener != null) {
            this.listener.onTokenChanged(token);
        }
    }
}
