/*
 * Adds a string body to the header holder; toString shows only the body, not the headers.
 */
package com.evteria.live.sdk.manager.download;

public class StringContent extends HeaderContent
{
  private String body;

  public StringContent(String body)
  {
    this.body = body;
  }

  public String getBody()
  {
    return this.body;
  }

  @Override
  public String toString()
  {
    return "StringContent{body='" + this.body + '\'' + '}';
  }
}
