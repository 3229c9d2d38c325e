/*
 * Receives the user's answer to the flow-charging transfer prompt raised by ReportView and stores
 * the chosen option in FlowChargingManager.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.reader.domain.flow.FlowChargingManager;
import com.evlerio.reader.ui.general.FileTransferPrompter.FlowChargingTransferChoice;
import com.evlerio.reader.ui.general.TransferChoiceListener;

class FlowChargingChoiceListener implements TransferChoiceListener {
    final ReportView host;

    FlowChargingChoiceListener(ReportView reportView) {
        host = reportView;
    }

    @Override
    public void onChoice(boolean selectedOption, FlowChargingTransferChoice choice) {
        // When selectedOption is false, the choice is dropped and no setting changes.
        if (selectedOption) {
            FlowChargingManager.get().setChoice(choice);
        }
    }
}
