/*
 * Holds a mutable map of header names to values that callers merge into and read back.
 */
package com.evteria.live.sdk.manager.download;

import java.util.HashMap;
import java.util.Map;

public class HeaderContent
{
  private final Map<String, String> headers = new HashMap();

  public void addHeaders(Map<String, String> headers)
  {
    // A later value for the same name replaces an earlier one, and a null map throws
    // NullPointerException.
    this.headers.putAll(headers);
  }

  public Map<String, String> getHeaders()
  {
    // Returns the live map, so any change the caller makes alters this object's headers.
    return this.headers;
  }

  @Override
  public String toString()
  {
    return "HeaderContent{headers=" + this.headers + '}';
  }
}
