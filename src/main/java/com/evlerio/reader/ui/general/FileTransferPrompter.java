package com.evlerio.reader.ui.general;

/**
 * What the user chose for a transfer while on a charged (mobile) network.
 */
public final class FileTransferPrompter {
    public enum FlowChargingTransferChoice {
        /** Not asked: transfer on any network. */
        Default,
        /** Transfer now, over the charged network. */
        Transfer,
        /** Wait for Wi-Fi. */
        WifiOnly;

        public boolean wifiOnly() {
            return this == WifiOnly;
        }
    }

    private FileTransferPrompter() {
    }
}
