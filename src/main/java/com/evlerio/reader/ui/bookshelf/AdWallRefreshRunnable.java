/*
 * Wraps one call to refreshAdWall, made on the owner held by the given ad-wall controller, in a
 * Runnable so the refresh can be handed to anything that runs tasks.
 */
package com.evlerio.reader.ui.bookshelf;

class AdWallRefreshRunnable implements Runnable {
    final SignInStatusController.AdWallController controller;

    AdWallRefreshRunnable(SignInStatusController.AdWallController adWallController) {
        this.controller = adWallController;
    }

    @Override
    public void run() {
        this.controller.owner.refreshAdWall();
    }
}
