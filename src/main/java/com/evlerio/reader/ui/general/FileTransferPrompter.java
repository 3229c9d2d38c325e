package com.evlerio.reader.ui.general;

import android.content.Context;
import android.net.ConnectivityManager;

import com.evlerio.core.app.AppDialog;
import com.evlerio.core.app.DialogResultListener;
import com.evlerio.reader.R;

/**
 * Asks before a transfer on a metered (mobile data) network: transfer now, or wait for Wi-Fi. Off
 * a metered network the transfer goes on at once.
 */
public class FileTransferPrompter {
    /** How a transfer goes: as the app decides, now on mobile data, or only on Wi-Fi. */
    public enum FlowChargingTransferChoice {
        Default, TransferNow, WifiOnly;

        public boolean wifiOnly() {
            return this == WifiOnly;
        }
    }

    private FileTransferPrompter() {
    }

    public static void prompt(Context context, TransferChoiceListener listener) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null || !connectivity.isActiveNetworkMetered()) {
            listener.onChoice(true, FlowChargingTransferChoice.Default);
            return;
        }
        PromptDialog dialog = new PromptDialog(context);
        dialog.setPrompt(context.getString(R.string.general__file_transfer__metered));
        dialog.setOkLabel(R.string.general__file_transfer__now);
        dialog.setNoLabel(R.string.general__file_transfer__wifi_only);
        dialog.open(new ChoiceListener(listener));
    }

    static class ChoiceListener implements DialogResultListener {
        final TransferChoiceListener listener;

        ChoiceListener(TransferChoiceListener listener) {
            this.listener = listener;
        }

        @Override
        public void onOk(AppDialog dialog) {
            listener.onChoice(true, FlowChargingTransferChoice.TransferNow);
        }

        @Override
        public void onNo(AppDialog dialog) {
            listener.onChoice(true, FlowChargingTransferChoice.WifiOnly);
        }

        @Override
        public void onCancel(AppDialog dialog) {
            listener.onChoice(false, FlowChargingTransferChoice.Default);
        }
    }
}
