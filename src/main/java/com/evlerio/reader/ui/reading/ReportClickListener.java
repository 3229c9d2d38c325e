/*
 * Starts a report on tap after two checks: with no network connection it shows an error toast, and
 * when the flow-charging prompt is enabled ReportView asks the user first. Otherwise the report is
 * submitted right away.
 */
package com.evlerio.reader.ui.reading;

import android.view.View;

import com.evlerio.common.CommonStrings;
import com.evlerio.reader.common.network.NetworkState;
import com.evlerio.reader.domain.flow.FlowChargingManager;
import com.evlerio.reader.ui.general.DkToast;

class ReportClickListener implements View.OnClickListener {
    final ReportView host;

    ReportClickListener(ReportView reportView) {
        host = reportView;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkState.get().isConnected()) {
            DkToast.makeText(host.getContext(), host.getContext().getString(CommonStrings.report_no_network_error), 0).show();
        } else if (FlowChargingManager.get().getSettings().promptEnabled) {
            host.promptFlowCharging();
        } else {
            host.submitReport();
        }
    }
}
