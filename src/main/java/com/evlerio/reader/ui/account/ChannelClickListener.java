package com.evlerio.reader.ui.account;

import android.view.View;

class ChannelClickListener implements View.OnClickListener {
    final ShareChannelDialog dialog;
    final String channel;
    final ShareChannelListener listener;

    ChannelClickListener(ShareChannelDialog dialog, String channel, ShareChannelListener listener) {
        this.dialog = dialog;
        this.channel = channel;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.listener.onChoiced(this.channel);
    }
}
