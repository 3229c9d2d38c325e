/*
 * When called, builds the wish store page from the host's context. The context is cast to
 * ViewContext for the factory, so it throws a ClassCastException if it is not one.
 */
package com.evlerio.reader.ui.personal;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.ui.store.StorePageFactory;

import java.util.concurrent.Callable;

class WishPageCallable implements Callable {
    final WishClickListener listener;

    WishPageCallable(WishClickListener listener) {
        this.listener = listener;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        return createWishPage();
    }

    public Controller createWishPage() {
        return StorePageFactory.createWishPage((ViewContext) this.listener.host.getContext());
    }
}
