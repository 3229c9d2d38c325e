package fm.qingting.qtsdk.callbacks;

import fm.qingting.qtsdk.QTException;

/** Stand-in for the QingTing SDK's result callback (the SDK part is not served): the data, or the error. */
public interface QTCallback<T> {
    void done(T result, QTException e);
}
