package com.evlerio.reader.domain.cloud;

public interface ReadBookRemoveListener {
    void onStarted();

    void onRemoved();

    void onRemoveFailed(String message);
}
