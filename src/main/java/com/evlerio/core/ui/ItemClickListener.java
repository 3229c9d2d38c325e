package com.evlerio.core.ui;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(ItemsView itemsView, View itemView, int index);
}
