package com.evlerio.core.sys.MediaSessionManager;

import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Turns wired headset plug broadcasts and Bluetooth headset connection changes into
 * PlaybackListener calls. The sticky plug state delivered at registration is not an event.
 */
class HeadsetReceiver extends BroadcastReceiver {
    private PlaybackListener listener;

    void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    void release() {
        this.listener = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PlaybackListener target = this.listener;
        if (target == null || isInitialStickyBroadcast()) {
            return;
        }
        int state;
        if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
            // "state" is 1 when a wired headset is plugged in and 0 when it is pulled out.
            int plugged = intent.getIntExtra("state", -1);
            state = plugged == 1 ? BluetoothProfile.STATE_CONNECTED
                    : plugged == 0 ? BluetoothProfile.STATE_DISCONNECTED : -1;
        } else {
            state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
        }
        if (state == BluetoothProfile.STATE_CONNECTED) {
            target.onHeadsetConnect();
        } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
            target.onHeadsetDisconnect();
        }
    }
}
