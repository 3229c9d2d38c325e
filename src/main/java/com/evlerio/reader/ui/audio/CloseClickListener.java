/*
 * Closes the audio menu on a tap by sending it a back request.
 */
package com.evlerio.reader.ui.audio;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final AbkMenuView menu;
    final AbkController controller;

    CloseClickListener(AbkMenuView menu, AbkController controller) {
        this.menu = menu;
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        menu.requestBack();
    }
}
