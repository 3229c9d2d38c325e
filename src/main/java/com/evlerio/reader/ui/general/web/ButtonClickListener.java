/*
 * Header button click that reports to the web page as a "button" event carrying result 0 and the
 * name of the button, taken from the task that created it.
 */
package com.evlerio.reader.ui.general.web;

import android.view.View;

import org.json.JSONObject;

class ButtonClickListener implements View.OnClickListener {
    final UpdateRightButtonsTask task;

    ButtonClickListener(UpdateRightButtonsTask updateRightButtonsTask) {
        this.task = updateRightButtonsTask;
    }

    @Override
    public void onClick(View v) {
        try {
            // Any exception from building the JSON or firing the event is caught and dropped, so a
            // failed report has no visible effect.
            JSONObject params = new JSONObject();
            params.put("result", 0);
            params.put("text", this.task.buttonName);
            this.task.controller.triggerEventOnCurrentUrl("button", params);
        } catch (Exception e) {
        }
    }
}
