package com.evlerio.reader.domain.ad;

/**
 * An ad shown in the reader: where a click goes (a web page, or the app's deep link when the app of
 * the package is installed).
 */
public class AdInfo {
    public String id = "";
    public String title = "";
    public String clickUrl = "";
    public String packageName = "";
    public String deepLink = "";
}
