package com.evlerio.reader.domain.cloud;

import android.content.Context;

import com.evlerio.reader.DkApp;

/**
 * The store cart's updates that the user has not seen yet: the store counts them in, opening the
 * cart clears them.
 */
public class CartManager {
    private static final CartManager sInstance = new CartManager();

    public static CartManager get() {
        return sInstance;
    }

    public int getUpdateCount() {
        return DkApp.get().getSharedPreferences("cart", Context.MODE_PRIVATE).getInt("updates", 0);
    }

    public void clearUpdates() {
        DkApp.get().getSharedPreferences("cart", Context.MODE_PRIVATE).edit().putInt("updates", 0).apply();
    }
}
