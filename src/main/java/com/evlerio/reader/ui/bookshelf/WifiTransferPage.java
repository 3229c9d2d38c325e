package com.evlerio.reader.ui.bookshelf;

import android.content.Context;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import com.evlerio.core.app.ViewContext;
import com.evlerio.core.ui.AnimationUtils2;
import com.evlerio.reader.R;

import java.util.Locale;

/**
 * The shelf menu's Wi-Fi transfer: says the address on this device's Wi-Fi that a computer sends
 * books to.
 */
public class WifiTransferPage extends BookshelfSubMenu {
    public WifiTransferPage(ViewContext context) {
        super(context);
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifi == null ? 0 : wifi.getConnectionInfo().getIpAddress();
        String address = String.format(Locale.ROOT, "%d.%d.%d.%d", ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);
        TextView prompt = new TextView(context);
        int padding = AnimationUtils2.dip2px(context, 16);
        prompt.setPadding(padding, padding, padding, padding);
        prompt.setBackgroundColor(Color.WHITE);
        prompt.setTextColor(Color.rgb(51, 51, 51));
        prompt.setText(context.getString(R.string.bookshelf__wifi_transfer_page__prompt, address));
        setMenuContentView(prompt);
    }
}
