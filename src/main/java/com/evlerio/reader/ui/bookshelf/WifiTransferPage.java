package com.evlerio.reader.ui.bookshelf;

import android.content.Context;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.widget.TextView;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.core.app.ViewContext;
import com.evlerio.core.ui.ViewUtils;
import com.evlerio.reader.R;

import java.io.IOException;
import java.util.Locale;

/**
 * The shelf menu's Wi-Fi transfer: while it shows, it serves on this device's Wi-Fi address (the
 * loopback address when there is none) the page a computer sends books with, and says that address.
 */
public class WifiTransferPage extends BookshelfSubMenu {
    private final String mAddress;
    private final WifiTransferServer mServer;
    private final TextView mPrompt;

    public WifiTransferPage(ViewContext context) {
        super(context);
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifi == null ? 0 : wifi.getConnectionInfo().getIpAddress();
        mAddress = ip == 0 ? "127.0.0.1"
                : String.format(Locale.ROOT, "%d.%d.%d.%d", ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);
        mServer = new WifiTransferServer(mAddress, ManagedContext.from(context).queryFeature(BookshelfController.class),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
        mPrompt = new TextView(context);
        int padding = ViewUtils.dip2px(context, 16);
        mPrompt.setPadding(padding, padding, padding, padding);
        mPrompt.setBackgroundColor(Color.WHITE);
        mPrompt.setTextColor(Color.rgb(51, 51, 51));
        setMenuContentView(mPrompt);
    }

    @Override
    protected void onAttachToStub() {
        super.onAttachToStub();
        try {
            mServer.start();
            mPrompt.setText(getContext().getString(R.string.bookshelf__wifi_transfer_page__prompt, mAddress + ":" + mServer.getListeningPort()));
        } catch (IOException e) {
            mPrompt.setText(e.getMessage());
        }
    }

    @Override
    protected void onDetachFromStub() {
        mServer.stop();
        super.onDetachFromStub();
    }
}
