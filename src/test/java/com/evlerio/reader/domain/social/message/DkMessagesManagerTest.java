package com.evlerio.reader.domain.social.message;

import com.evlerio.reader.DkApp;
import com.evlerio.reader.domain.cloud.CloudTests;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.CloudService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DkMessagesManagerTest {
    private String mName;

    /** Records a load: its items' texts and whether more remain, or its failure. */
    static class Page implements MessageCallback {
        final List<String> texts = new ArrayList<>();
        final List<MessageItem> items = new ArrayList<>();
        Boolean more = null;

        @Override
        public void onMessagesLoaded(MessageItem[] loaded, boolean hasMore) {
            for (MessageItem item : loaded) {
                items.add(item);
                texts.add(item.senderName + " " + MessageTexts.getMessageText(DkApp.get(), item));
            }
            more = hasMore;
        }

        @Override
        public void onMessagesFailed(MessageItem[] loaded, String error) {
            texts.add("failed " + error);
            more = false;
        }

        Page await() throws InterruptedException {
            CloudTests.await(() -> more != null);
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        mName = CloudTests.signIn();
        CloudService.addMessage(mName, 5, "Ann", "Nice", null);
        CloudService.addMessage(mName, 14, "Bob", "Agreed", new JSONObject().put("feedType", 1));
        CloudService.addMessage(mName, 18, "Cid", "", new JSONObject().put("vote", new JSONObject().put("voteType", 1)));
    }

    @After
    public void tearDown() {
        CloudTests.signOut();
    }

    @Test
    public void unreadArriveOnLoginPagesLoadNewestFirstAndReadThenDeleteAndMarkRead() throws Exception {
        DkMessagesManager manager = DkMessagesManager.get();
        List<Integer> heard = new ArrayList<>();
        manager.addUnreadListener(heard::add);
        CloudTests.login(mName);
        CloudTests.await(() -> manager.getUnreadCount() == 3);

        Page first = new Page();
        manager.loadMessages(0, 2, false, first);
        assertEquals(List.of("Cid voted for your post", "Bob replied to your note"), first.await().texts);
        assertEquals(true, first.more);
        assertEquals(0, manager.getUnreadCount());
        assertTrue(heard.contains(3));
        assertEquals(0, (int) heard.get(heard.size() - 1));
        Page second = new Page();
        manager.loadMessages(2, 2, false, second);
        assertEquals(List.of("Ann replied to your comment"), second.await().texts);
        assertEquals(false, second.more);

        List<String> deleted = new ArrayList<>();
        manager.deleteMessages(first.items.subList(0, 1), new DeleteCallback() {
            @Override
            public void onDeleteSucceeded() {
                deleted.add("ok");
            }

            @Override
            public void onDeleteFailed(String error) {
                deleted.add("failed " + error);
            }
        });
        CloudTests.await(() -> !deleted.isEmpty());
        assertEquals(List.of("ok"), deleted);
        Page held = new Page();
        manager.queryItems(List.of(first.items.get(0).messageId, first.items.get(1).messageId), held);
        assertEquals(List.of("Bob replied to your note"), held.await().texts);
        Page again = new Page();
        manager.loadMessages(0, 5, true, again);
        assertEquals(2, again.await().texts.size());

        CloudService.addMessage(mName, 6, "Dee", "", null);
        manager.refresh();
        CloudTests.await(() -> manager.getUnreadCount() == 1);
        manager.markRead();
        CloudTests.await(() -> manager.getUnreadCount() == 0);
        // Marked read again with nothing unread, the read place is kept: a refresh finds nothing unread.
        heard.clear();
        manager.markRead();
        CloudTests.await(() -> !heard.isEmpty());
        heard.clear();
        manager.refresh();
        CloudTests.await(() -> !heard.isEmpty());
        assertEquals(0, manager.getUnreadCount());
    }

    @Test
    public void textsFollowTheSubtypeAndAnUnknownTypeIsRefused() throws Exception {
        MessageItem reply = MessageTexts.parseMessage(new JSONObject().put("id", "1").put("type", 17)
                .put("extra", new JSONObject().put("reply", new JSONObject().put("replyType", 4))));
        assertEquals("replied to your reply", MessageTexts.getMessageText(DkApp.get(), reply));
        reply.extra = new ReplyExtra(9);
        assertEquals("replied to your comment", MessageTexts.getMessageText(DkApp.get(), reply));
        reply.messageType = 19;
        assertEquals("", MessageTexts.getMessageText(DkApp.get(), reply));
        reply.messageType = 7;
        assertThrows(IllegalArgumentException.class, () -> MessageTexts.getMessageText(DkApp.get(), reply));
    }
}
