/*
 * Unit of work that is run against the QingTing SDK manager after it has been initialized.
 */
package com.evlerio.reader.qingting;

interface Action {

    void perform(QingTingSdk manager);

}
