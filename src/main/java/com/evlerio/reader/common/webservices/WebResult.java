package com.evlerio.reader.common.webservices;

/**
 * A service's answer: its status code (0 is success), its message and the value read from it.
 */
public class WebResult<T> {
    public int code = -1;
    public String message = "";
    public T value = null;

    public WebResult() {
    }
}
