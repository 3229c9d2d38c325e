package com.evlerio.reader.domain.cloud.push;

import android.os.Handler;
import android.os.Looper;

import com.evlerio.reader.DkApp;
import com.evlerio.reader.common.webservices.evlerio.DkCloudMessageInfo;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The bridge to the push client: registers the device, subscribes its tags, reports opened
 * messages, and hands what arrives to the push manager it is attached to and the events to the
 * UI's listener (a wake-up event waits for a listener once).
 */
public class PushClientBridge {
    private static final PushClientBridge sInstance = new PushClientBridge();
    PushEventListener eventListener = null;
    final List<Runnable> pendingTasks = new ArrayList<>();
    private final List<PushSettingsListener> listeners = new CopyOnWriteArrayList<>();
    private PushManager manager = null;

    public static PushClientBridge get() {
        return sInstance;
    }

    public void register(PushSender sender) {
        MiPushClient.registerPush(DkApp.get(), new Receiver(this, sender));
    }

    public void addListener(PushSettingsListener listener) {
        listeners.add(listener);
    }

    public void attach(PushManager pushManager) {
        manager = pushManager;
    }

    /** Sets the UI's listener; the events that waited for one reach it now. */
    public void setEventListener(PushEventListener listener) {
        eventListener = listener;
        List<Runnable> tasks = new ArrayList<>(pendingTasks);
        pendingTasks.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    public String getRegId() {
        return MiPushClient.getRegId(DkApp.get());
    }

    boolean subscribe(String tag) {
        return MiPushClient.subscribe(DkApp.get(), tag);
    }

    boolean unsubscribe(String tag) {
        return MiPushClient.unsubscribe(DkApp.get(), tag);
    }

    public void reportMessage(String miMsgId) {
        MiPushClient.reportMessageClicked(miMsgId);
    }

    void dispatch(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    private static class Receiver implements MiPushClient.Receiver {
        final PushClientBridge owner;
        final PushSender sender;

        Receiver(PushClientBridge owner, PushSender sender) {
            this.owner = owner;
            this.sender = sender;
        }

        @Override
        public void onRegistered(String regId) {
            for (PushSettingsListener each : owner.listeners) {
                each.onTokenChanged(regId);
            }
            sender.onRegistered(regId);
        }

        @Override
        public void onMessage(String messageId, String content, boolean direct) {
            DkCloudPushMessage message;
            try {
                message = owner.manager == null ? null
                        : owner.manager.onMessageArrived(messageId, direct, DkCloudMessageInfo.fromJson(new JSONObject(content)));
            } catch (JSONException e) {
                message = null;
            }
            if (message != null) {
                owner.dispatch(new PendingMessageDispatch(owner, message));
            }
        }

        @Override
        public void onPassThrough(String type, String content) {
            for (MessageWakeupListener.MessageSubType subType : MessageWakeupListener.MessageSubType.values()) {
                if (subType.name().equalsIgnoreCase(type)) {
                    owner.dispatch(new PendingSubTypeDispatch(owner, subType, content, true));
                    return;
                }
            }
            owner.dispatch(new PendingStringDispatch(owner, type, content, false));
        }
    }
}
