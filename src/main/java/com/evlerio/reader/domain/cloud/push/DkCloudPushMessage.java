package com.evlerio.reader.domain.cloud.push;

import com.evlerio.reader.common.webservices.evlerio.DkCloudMessageInfo;

import java.util.Date;

/**
 * A push message as the device keeps it: the service's message, whether it was sent to this
 * account alone (direct) or to everyone, when it arrived, its id at the push client, and whether
 * its opening was reported to the push client.
 */
public class DkCloudPushMessage {
    private final String mMiServerMsgId;
    private final boolean mIsDirect;
    private final DkCloudMessageInfo mInfo;
    private final Date mReceivedDate;
    private boolean mReportedMiServer;

    public DkCloudPushMessage(String miServerMsgId, boolean isDirect, DkCloudMessageInfo info) {
        this(miServerMsgId, isDirect, info, new Date(), false);
    }

    DkCloudPushMessage(String miServerMsgId, boolean isDirect, DkCloudMessageInfo info, Date receivedDate, boolean reported) {
        mMiServerMsgId = miServerMsgId;
        mIsDirect = isDirect;
        mInfo = info;
        mReceivedDate = receivedDate;
        mReportedMiServer = reported;
    }

    public String getCloudId() {
        return mInfo.mMessageId;
    }

    public DkCloudMessageInfo getInfo() {
        return mInfo;
    }

    public boolean getIsDirect() {
        return mIsDirect;
    }

    public Date getReceivedDate() {
        return mReceivedDate;
    }

    public String getMiServerMsgId() {
        return mMiServerMsgId;
    }

    public boolean getIsReportMiServer() {
        return mReportedMiServer;
    }

    public void markReportMiServer() {
        mReportedMiServer = true;
    }
}
