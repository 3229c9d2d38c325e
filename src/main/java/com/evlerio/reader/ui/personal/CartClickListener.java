/*
 * Click handler for the cart entry: it records a "cart" click, clears the cart manager's pending
 * updates, then asks the host to show the page that CartPageCallable builds.
 */
package com.evlerio.reader.ui.personal;

import android.view.View;

import com.evlerio.reader.domain.cloud.CartManager;

class CartClickListener implements View.OnClickListener {
    final PersonalController host;

    CartClickListener(PersonalController host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        PersonalController.recordClick(this.host, "cart");
        // This runs before showPage, so the updates are cleared whatever happens to the page
        // afterwards.
        CartManager.get().clearUpdates();
        PersonalController.showPage(this.host, false, new CartPageCallable(this));
    }
}
