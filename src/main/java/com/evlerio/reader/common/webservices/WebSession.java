package com.evlerio.reader.common.webservices;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One exchange with a web service. open() runs onSessionTry on a worker thread, then
 * onSessionSucceeded or onSessionFailed, and last onSessionClosed, on the main thread. close()
 * cancels a session that has not finished: it then gets onSessionCancelled and onSessionClosed.
 */
public abstract class WebSession {
    public enum SessionState {
        UNFINISHED, SUCCEEDED, FAILED, CANCELLED
    }

    private static final ExecutorService sWorkers = Executors.newCachedThreadPool();

    private final SessionConfig mConfig;
    private int mConnectTimeout;
    private int mReadTimeout;
    private volatile boolean mClosed = false;
    private SessionState mState = SessionState.UNFINISHED;
    private Exception mError = null;

    public WebSession() {
        this(new SessionConfigBuilder().build());
    }

    public WebSession(SessionConfig config) {
        mConfig = config;
        mConnectTimeout = config.mConnectTimeout;
        mReadTimeout = config.mReadTimeout;
    }

    public void open() {
        mClosed = false;
        mState = SessionState.UNFINISHED;
        onSessionOpen();
        sWorkers.execute(new SessionTryTask(this));
    }

    void finish(Exception failure) {
        if (mClosed) {
            return;
        }
        mClosed = true;
        mError = failure;
        if (failure == null) {
            mState = SessionState.SUCCEEDED;
            onSessionSucceeded();
        } else {
            mState = SessionState.FAILED;
            onSessionFailed();
        }
        onSessionClosed();
    }

    public void close() {
        if (mClosed) {
            return;
        }
        mClosed = true;
        mState = SessionState.CANCELLED;
        onSessionCancelled();
        onSessionClosed();
    }

    public boolean getIsClosed() {
        return mClosed;
    }

    public SessionState getSessionState() {
        return mState;
    }

    public void setConnectTimeout(int millis) {
        mConnectTimeout = millis;
    }

    public void setReadTimeout(int millis) {
        mReadTimeout = millis;
    }

    public int getConnectTimeout() {
        return mConnectTimeout;
    }

    public int getReadTimeout() {
        return mReadTimeout;
    }

    /** The message of what made the session fail, or "" when nothing did. */
    protected String getErrorMessage() {
        return mError == null || mError.getMessage() == null ? "" : mError.getMessage();
    }

    protected void onSessionOpen() {
    }

    protected abstract void onSessionTry() throws Exception;

    protected void onSessionSucceeded() {
    }

    protected void onSessionFailed() {
    }

    protected void onSessionCancelled() {
    }

    protected void onSessionClosed() {
    }
}
