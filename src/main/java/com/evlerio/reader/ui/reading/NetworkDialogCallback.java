/*
 * Handles the result of a dialog. On OK it shows an OnlineActionDialog if the network is connected
 * at that moment, and otherwise shows a network-error toast.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.core.app.AppDialog;
import com.evlerio.core.app.DialogResultListener;
import com.evlerio.reader.common.network.NetworkState;
import com.evlerio.reader.ui.general.DkToast;
import com.evlerio.resources.Strings;

class NetworkDialogCallback implements DialogResultListener {
    final ReadingController controller;

    NetworkDialogCallback(ReadingController controller) {
        this.controller = controller;
    }

    @Override
    public void onOk(AppDialog dialog) {
        if (NetworkState.get().isConnected()) {
            new OnlineActionDialog(controller.readingPage.getContext()).show();
        } else {
            DkToast.makeText(controller.readingPage.getContext(), Strings.general__shared__network_error, 0).show();
        }
    }

    /**
     * Choosing No or cancelling the dialog does nothing.
     */
    @Override
    public void onNo(AppDialog dialog) {
    }

    @Override
    public void onCancel(AppDialog dialog) {
    }

}
