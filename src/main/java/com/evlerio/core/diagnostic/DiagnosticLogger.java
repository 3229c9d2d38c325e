package com.evlerio.core.diagnostic;

import android.util.Log;

import com.evlerio.reader.DkApp;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Locale;

/**
 * The app's diagnostic log: each line goes to android.util.Log, and once prepared also to
 * files/diagnostic.log.
 */
public final class DiagnosticLogger {
    private static final DiagnosticLogger sInstance = new DiagnosticLogger();
    private Writer mWriter = null;

    private DiagnosticLogger() {
    }

    public static DiagnosticLogger get() {
        return sInstance;
    }

    public static DiagnosticLogger getInstance() {
        return sInstance;
    }

    /**
     * Opens the log file in the app's files directory; later lines are appended to it.
     */
    public synchronized void prepare() {
        if (mWriter != null || DkApp.get() == null) {
            return;
        }
        try {
            mWriter = new FileWriter(new File(DkApp.get().getFilesDir(), "diagnostic.log"), true);
        } catch (IOException e) {
            Log.e("diagnostic", "cannot open the log file", e);
        }
    }

    public synchronized void flush() {
        if (mWriter != null) {
            try {
                mWriter.flush();
            } catch (IOException e) {
                Log.e("diagnostic", "cannot flush the log file", e);
            }
        }
    }

    public void log(LogLevel level, String tag, String message) {
        write(level, tag, message, null);
    }

    public void log(LogLevel level, String tag, String message, Throwable t) {
        write(level, tag, message, t);
    }

    public void log(LogLevel level, String tag, String format, Object... args) {
        write(level, tag, String.format(Locale.US, format, args), null);
    }

    /**
     * Logs an error with the caller's stack when the condition is false.
     */
    public void assertTrue(boolean condition) {
        if (!condition) {
            write(LogLevel.ERROR, "assert", "assertion failed", new AssertionError());
        }
    }

    private synchronized void write(LogLevel level, String tag, String message, Throwable t) {
        String line = t == null ? message : message + "\n" + Log.getStackTraceString(t);
        Log.println(level.priority, tag, line);
        if (mWriter != null) {
            try {
                mWriter.write(level + " " + tag + ": " + line + "\n");
            } catch (IOException e) {
                Log.e("diagnostic", "cannot write the log file", e);
            }
        }
    }
}
