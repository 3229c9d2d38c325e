package com.evlerio.reader.domain.social.message;

public interface DeleteCallback {
    void onDeleteSucceeded();

    void onDeleteFailed(String error);
}
