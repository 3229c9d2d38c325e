/*
 * Callbacks for a changed push token and a changed enabled setting.
 */
package com.evlerio.reader.domain.cloud.push;

public interface PushSettingsListener {
    void onTokenChanged(String token);
    void onEnabledChanged(boolean enabled);
}
