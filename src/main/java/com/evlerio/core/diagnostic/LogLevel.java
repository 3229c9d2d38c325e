package com.evlerio.core.diagnostic;

import android.util.Log;

/**
 * Severity of a diagnostic log line, with the android.util.Log priority it is written at.
 */
public enum LogLevel {
    INFO(Log.INFO),
    EVENT(Log.INFO),
    ERROR(Log.ERROR),
    DISASTER(Log.ASSERT);

    final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }
}
