package fm.qingting.qtsdk.api;

import fm.qingting.qtsdk.QTException;

/**
 * Stand-in for the QingTing SDK's open API answer (the SDK part is not served): {errcode, message,
 * data}; errcode 0 is success, any other is the error.
 */
public class ApiResponse<T> {
    private int errcode;
    private String message = "";
    private T data;

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setErrorCode(int errorCode) {
        this.errcode = errorCode;
    }

    /** The error the answer carries, or null on success. */
    public QTException getException() {
        return errcode == 0 ? null : new QTException(message, errcode);
    }
}
