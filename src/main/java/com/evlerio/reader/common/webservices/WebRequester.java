package com.evlerio.reader.common.webservices;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches plain resources (images) for a session, with the session's timeouts.
 */
public class WebRequester {
    private final WebSession mSession;

    public WebRequester(WebSession session) {
        mSession = session;
    }

    public Bitmap fetchBitmap(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(mSession.getConnectTimeout());
        connection.setReadTimeout(mSession.getReadTimeout());
        try (InputStream in = connection.getInputStream()) {
            return BitmapFactory.decodeStream(in);
        } finally {
            connection.disconnect();
        }
    }
}
