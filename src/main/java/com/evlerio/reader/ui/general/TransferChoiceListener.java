package com.evlerio.reader.ui.general;

/**
 * Hears whether the user lets a transfer go on (proceed) and how (the choice).
 */
public interface TransferChoiceListener {
    void onChoice(boolean proceed, FileTransferPrompter.FlowChargingTransferChoice choice);
}
