package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.SessionConfigBuilder;

final class BookshelfServices {
    static final SessionConfig SESSION_CONFIG = new SessionConfigBuilder().setName("bookshelf").build();

    private BookshelfServices() {
    }
}
