/*
 * Process-wide gate for the phone-state and external-storage permissions. The constructor checks
 * the current grants. requestPermissions answers at once when they are granted. Otherwise it
 * queues the caller and starts a system request with the manager itself as callback, which then
 * notifies and clears every queued caller.
 */
package com.evlerio.core.sys.permission;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.evlerio.core.app.PermissionHost;
import com.evlerio.reader.DkApp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PermissionManager implements PermissionCallback{
    private List<PermissionCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * volatile so isGranted and the unsynchronized checks see writes made by onSuccess and onFail
     * on other threads.
     */
    private volatile boolean granted = false;

    private static PermissionManager instance;

    private final String[] requiredPermissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    private PermissionManager() {
        try {
            // Granted only if every required permission is already granted; the first missing one
            // stops the check. Any throwable also counts as not granted.
            for (String permission :
                    requiredPermissions) {
                int result = ContextCompat.checkSelfPermission(DkApp.get(), permission);
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    return;
                }
            }
            granted = true;
        } catch (Throwable e) {
            granted = false;
        }
    }

    public void requestPermissions(PermissionHost host, PermissionCallback callback) {
        if (granted) {
            callback.onSuccess();
        } else {
            addCallback(callback);
            // Each call made while not granted starts a new system request. Queued callers are
            // answered by whichever result arrives first, and the queue is then cleared.
            new PermissionRequester(host, requiredPermissions, this).request();
        }
    }

    /**
     * Lets a caller wait for the next result without starting a request itself.
     */
    public void addCallback(PermissionCallback callback) {
        if (granted) {
            callback.onSuccess();
        } else {
            callbacks.add(callback);
        }
    }

    public static synchronized PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    @Override
    public synchronized void onSuccess() {
        // Set before notifying, so a callback that calls addCallback is answered immediately
        // instead of being queued.
        granted = true;
        for (PermissionCallback callback :
                callbacks) {
            callback.onSuccess();
        }
        // Clearing means each queued callback hears exactly one result.
        callbacks.clear();
    }

    @Override
    public synchronized void onFail() {
        granted = false;
        for (PermissionCallback callback :
                callbacks) {
            callback.onFail();
        }
        callbacks.clear();
    }

    public boolean isGranted() {
        return granted;
    }
}
