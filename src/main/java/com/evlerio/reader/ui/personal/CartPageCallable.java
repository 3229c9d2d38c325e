/*
 * Callable that builds the cart store page from the host's context when it is called, and keeps
 * the listener only to reach that host. The context is passed without a cast, unlike the favourite
 * and wish pages.
 */
package com.evlerio.reader.ui.personal;

import com.evlerio.core.app.Controller;
import com.evlerio.reader.ui.store.StorePageFactory;

import java.util.concurrent.Callable;

class CartPageCallable implements Callable {
    final CartClickListener listener;

    CartPageCallable(CartClickListener listener) {
        this.listener = listener;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        return createCartPage();
    }

    public Controller createCartPage() {
        return StorePageFactory.createCartPage(this.listener.host.getContext());
    }
}
