package com.evlerio.reader.domain.social.message;

import android.text.TextUtils;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.MessageWebService;
import com.evlerio.reader.common.webservices.evlerio.SessionConfigs;
import com.evlerio.reader.domain.account.AccountHandle;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fetches the newest page of messages and notes the ones after the read threshold as unread (the
 * newest of them becomes the unread threshold); then the unread ids reach the manager.
 */
class UnreadQuerySession extends WebSession {
    private static final int PAGE = 20;
    final DkMessagesManager manager;
    final AccountHandle account;

    UnreadQuerySession(DkMessagesManager manager, AccountHandle account) {
        super(SessionConfigs.DEFAULT);
        this.manager = manager;
        this.account = account;
    }

    @Override
    protected void onSessionTry() throws Exception {
        WebResult<JSONArray> result = new MessageWebService(this, account).fetchMessages(0, PAGE, manager.messageTypes);
        if (result.code != 0) {
            return;
        }
        synchronized (DkMessagesManager.LOCK) {
            MessageDatabase database = new MessageDatabase(manager.context, account, manager.cacheName);
            database.init();
            DkMessagesManager.DkMessagesInfo info = database.queryInfo();
            List<MessageItem> items = new ArrayList<>();
            HashMap<String, JSONObject> jsonObjs = new HashMap<>();
            List<String> unread = new ArrayList<>();
            for (int i = 0; i < result.value.length(); i++) {
                MessageItem item = MessageTexts.parseMessage(result.value.getJSONObject(i));
                items.add(item);
                jsonObjs.put(item.messageId, result.value.getJSONObject(i));
                if (item.messageId.compareTo(info.mReadThreshold) > 0) {
                    unread.add(item.messageId);
                }
            }
            items.sort(new MessageComparator());
            ((MessageListCacheHelper) database.getListCacheHelper()).putJsonObjects(jsonObjs);
            database.insertItems(items);
            if (!unread.isEmpty()) {
                info.mUnreadMessageIds = unread.toArray(new String[0]);
                info.mUnreadThreshold = items.get(0).messageId;
                database.updateInfo(info);
            }
        }
    }

    @Override
    protected void onSessionClosed() {
        if (!TextUtils.isEmpty(account.accountId)) {
            new FetchUnreadSession(manager, SessionConfigs.DEFAULT, account).open();
        }
    }
}
