/*
 * Abstracts how an HttpURLConnection is opened for a given URL, so callers can supply their own
 * way of opening one.
 */
package com.evteria.live.sdk.manager.download;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract interface ConnectionFactory
{
  public abstract HttpURLConnection open(URL url)
    throws IOException;
}
