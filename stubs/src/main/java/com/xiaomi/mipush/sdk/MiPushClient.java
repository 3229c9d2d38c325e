package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

/**
 * Stand-in for the Xiaomi push client, whose SDK no registry serves. It gives the device a
 * registration id (kept in the app's preferences), holds the topics each device subscribes to and the
 * messages it reports as opened, and hands the registered receiver, on the main thread, what the
 * push service sends: here, what a test or the start runner passes to send or sendPassThrough.
 */
public final class MiPushClient {
    /** Hears the client: the registration, and the messages that arrive. */
    public interface Receiver {
        void onRegistered(String regId);

        void onMessage(String messageId, String content, boolean direct);

        void onPassThrough(String type, String content);
    }

    private static Receiver sReceiver = null;
    private static final Map<String, Set<String>> sTopics = new HashMap<>();
    private static final List<String> sClicked = new ArrayList<>();

    private MiPushClient() {
    }

    public static synchronized String getRegId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
        String regId = prefs.getString("reg_id", null);
        if (regId == null) {
            regId = UUID.randomUUID().toString();
            prefs.edit().putString("reg_id", regId).apply();
        }
        return regId;
    }

    public static synchronized void registerPush(Context context, Receiver receiver) {
        sReceiver = receiver;
        String regId = getRegId(context);
        new Handler(Looper.getMainLooper()).post(() -> receiver.onRegistered(regId));
    }

    /** Subscribes to a topic; false when it was subscribed already. */
    public static synchronized boolean subscribe(Context context, String topic) {
        return topics(context).add(topic);
    }

    /** Unsubscribes from a topic; false when it was not subscribed. */
    public static synchronized boolean unsubscribe(Context context, String topic) {
        return topics(context).remove(topic);
    }

    public static synchronized Set<String> getTopics(Context context) {
        return new TreeSet<>(topics(context));
    }

    private static Set<String> topics(Context context) {
        return sTopics.computeIfAbsent(getRegId(context), regId -> new TreeSet<>());
    }

    public static synchronized void reportMessageClicked(String messageId) {
        sClicked.add(messageId);
    }

    public static synchronized List<String> getClickedMessages() {
        return new ArrayList<>(sClicked);
    }

    /** The push service sends a notification message to the device. */
    public static synchronized void send(String messageId, String content, boolean direct) {
        Receiver receiver = sReceiver;
        if (receiver != null) {
            new Handler(Looper.getMainLooper()).post(() -> receiver.onMessage(messageId, content, direct));
        }
    }

    /** The push service sends a pass-through (data) message to the device. */
    public static synchronized void sendPassThrough(String type, String content) {
        Receiver receiver = sReceiver;
        if (receiver != null) {
            new Handler(Looper.getMainLooper()).post(() -> receiver.onPassThrough(type, content));
        }
    }
}
