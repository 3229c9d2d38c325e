package com.evlerio.reader.domain.cloud.push;

/**
 * Pending dispatches skip these calls while PushClientBridge has no eventListener set.
 */
public interface PushEventListener {
    void onMessageAcked(long messageId, String from, String wakeupData);
    void onMessageReceived(DkCloudPushMessage message);
    void onSubTypeMessage(MessageWakeupListener.MessageSubType subType, Object extra, boolean enabled);
    void onStringMessage(String type, String content, boolean stringify);
}
