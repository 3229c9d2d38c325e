package com.evlerio.reader.ui.store;

import android.content.Context;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.ui.general.web.StorePageController;

/**
 * The store pages of the user's own lists: favourites, recommendations, wishes and the cart.
 */
public final class StorePageFactory {
    private StorePageFactory() {
    }

    private static StorePageController create(ViewContext context, String path) {
        StorePageController page = StorePageController.createWebPage(context);
        page.loadUrl(ServiceUrls.get().getStorePageUrl(path, null));
        return page;
    }

    public static StorePageController createFavouritePage(ViewContext context) {
        return create(context, "personal/favourites");
    }

    public static StorePageController createRecommendPage(ViewContext context) {
        return create(context, "personal/recommend");
    }

    public static StorePageController createWishPage(ViewContext context) {
        return create(context, "personal/wishes");
    }

    public static StorePageController createCartPage(Context context) {
        return create(ManagedContext.from(context), "personal/cart");
    }
}
