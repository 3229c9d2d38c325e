/*
 * Returns the check-in count held by ServiceUrls, read fresh each time call runs and boxed as an
 * Integer.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;

import java.util.concurrent.Callable;

class CheckInCountQuery implements Callable {
    final JsBridge bridge;

    CheckInCountQuery(JsBridge bridge) {
        this.bridge = bridge;
    }

    public Integer queryCheckInCount() throws Exception {
        return Integer.valueOf(ServiceUrls.get().getCheckInCount());
    }

    public Object call() throws Exception {
        return queryCheckInCount();
    }
}
