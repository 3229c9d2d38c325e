package com.evlerio.reader.common.webservices;

/**
 * A service's answer: its status code (0 is success), its message, the value read from it and its extra.
 */
public class WebResult<T> {
    public int code = -1;
    public String message = "";
    public T value = null;
    /** What a service sends beside the value, such as whether more pages remain ("true"/"false"). */
    public String extra = "";

    public WebResult() {
    }
}
