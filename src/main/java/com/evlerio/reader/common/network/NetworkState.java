package com.evlerio.reader.common.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evlerio.reader.DkApp;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The device's connectivity, read from ConnectivityManager, with listeners told of each change.
 */
public class NetworkState {
    public interface OnNetworkStateChangedListener {
        void onNetworkStateChanged(NetworkState state);
    }

    private static NetworkState sInstance = null;
    private final CopyOnWriteArrayList<OnNetworkStateChangedListener> mListeners = new CopyOnWriteArrayList<>();

    private NetworkState() {
        DkApp.get().registerReceiver(new ConnectivityReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized NetworkState get() {
        if (sInstance == null) {
            sInstance = new NetworkState();
        }
        return sInstance;
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) DkApp.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Connected over Wi-Fi, which costs the user nothing per byte. */
    public boolean isWifi() {
        ConnectivityManager manager = (ConnectivityManager) DkApp.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public void addListener(OnNetworkStateChangedListener listener) {
        mListeners.addIfAbsent(listener);
    }

    private class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            for (OnNetworkStateChangedListener listener : mListeners) {
                listener.onNetworkStateChanged(NetworkState.this);
            }
        }
    }
}
