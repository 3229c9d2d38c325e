package com.evlerio.reader.ui.general.web;

/**
 * Runs a script in the controller's page.
 */
class ScriptEvaluateTask implements Runnable {
    final StorePageController controller;
    final String script;

    ScriptEvaluateTask(StorePageController controller, String script) {
        this.controller = controller;
        this.script = script;
    }

    @Override
    public void run() {
        this.controller.mWebView.evaluateJavascript(this.script, null);
    }
}
