package com.evlerio.reader.ui.surfing;

class FinishChoiceRunnable implements Runnable {
    final SurfingController controller;

    FinishChoiceRunnable(SurfingController surfingController) {
        this.controller = surfingController;
    }

    @Override
    public void run() {
        this.controller.finishChoice();
    }
}
