/*
 * Opens a connection with URL.openConnection and casts it, so a URL whose connection is not an
 * HttpURLConnection fails with ClassCastException.
 */
package com.evteria.live.sdk.manager.download;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

final class DefaultConnectionFactory
  implements ConnectionFactory
{
  @Override
  public HttpURLConnection open(URL url)
    throws IOException
  {
    return (HttpURLConnection)url.openConnection();
  }
}
