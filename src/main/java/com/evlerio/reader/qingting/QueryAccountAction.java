/*
 * Action that queries the current account again, leading to a fresh login when the query succeeds.
 */
package com.evlerio.reader.qingting;

final class QueryAccountAction implements Action {

    QueryAccountAction() {
        super();
    }

    @Override
    public void perform(QingTingSdk manager) {
        manager.queryAccount();
    }

}
