package com.evlerio.reader.domain.comment;

import com.evlerio.reader.common.webservices.evlerio.UserComment;

public interface PublishCommentListener {
    void onPublishOk(UserComment comment);

    void onPublishError(String message);
}
