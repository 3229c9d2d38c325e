package fm.qingting.qtsdk;

/**
 * Stand-in for the QingTing SDK's error (the SDK part is not served): a message and the server's
 * error code; a failure without a code (transport, parsing) has code -1.
 */
public class QTException extends Exception {
    private final int errorCode;

    public QTException(Throwable cause) {
        super(cause);
        errorCode = cause instanceof QTException ? ((QTException) cause).errorCode : -1;
    }

    public QTException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
