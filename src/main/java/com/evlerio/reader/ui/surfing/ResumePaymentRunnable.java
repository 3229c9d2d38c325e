package com.evlerio.reader.ui.surfing;

class ResumePaymentRunnable implements Runnable {
    final SurfingController controller;

    ResumePaymentRunnable(SurfingController surfingController) {
        this.controller = surfingController;
    }

    @Override
    public void run() {
        this.controller.resumePayment();
    }
}
