package com.evlerio.reader.domain.cloud.push;

import com.evlerio.reader.DkApp;
import com.evlerio.reader.ReaderEnv;
import com.evlerio.reader.domain.cloud.CloudTests;
import com.xiaomi.mipush.sdk.MiPushClient;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {
    private String mName;
    private final List<String> mEvents = new ArrayList<>();

    /** Records the events the push bridge hands the UI. */
    class Recorder implements PushEventListener {
        @Override
        public void onMessageAcked(long messageId, String from, String wakeupData) {
            mEvents.add("acked " + messageId);
        }

        @Override
        public void onMessageReceived(DkCloudPushMessage message) {
            mEvents.add("message " + message.getCloudId());
        }

        @Override
        public void onSubTypeMessage(MessageWakeupListener.MessageSubType subType, Object extra, boolean enabled) {
            mEvents.add("wakeup " + subType + " " + extra);
        }

        @Override
        public void onStringMessage(String type, String content, boolean stringify) {
            mEvents.add("string " + type + " " + content);
        }
    }

    @Before
    public void setUp() throws Exception {
        mName = CloudTests.signIn();
        // A main window of an earlier test may have set its listener.
        PushClientBridge.get().setEventListener(null);
        CloudTests.login(mName);
    }

    @After
    public void tearDown() {
        PushClientBridge.get().setEventListener(null);
        CloudTests.signOut();
    }

    private static String message(String id) throws Exception {
        return new JSONObject().put("id", id).put("title", "News " + id).put("content", "Read it").toString();
    }

    @Test
    public void tokenIsBoundMessagesAreStoredOnceCountedAndDispatchedAndTheBlackListFollowsTheSetting() throws Exception {
        String regId = MiPushClient.getRegId(DkApp.get());
        CloudTests.await(() -> regId.equals(CloudService.pushToken(mName)));

        PushClientBridge.get().setEventListener(new Recorder());
        MiPushClient.send("mi-1", message("m1"), false);
        MiPushClient.send("mi-1", message("m1"), false);
        CloudTests.await(() -> mEvents.size() == 1);
        assertEquals(List.of("message m1"), mEvents);
        assertEquals(1, PushManager.get().getUnreadCount());
        PushManager.get().openMessage(PushMessageManager.getInstance().getMessage("m1"));
        assertEquals(0, PushManager.get().getUnreadCount());
        assertTrue(MiPushClient.getClickedMessages().contains("mi-1"));

        PushManager.get().setReceivePushes(false);
        CloudTests.await(() -> CloudService.isBlackListed(regId));
        assertFalse(ReaderEnv.get().getReceivePushes());
        assertTrue(MiPushClient.getTopics(DkApp.get()).contains("black_list"));
        PushManager.get().setReceivePushes(true);
        CloudTests.await(() -> !CloudService.isBlackListed(regId));
        assertTrue(ReaderEnv.get().getReceivePushes());
    }

    @Test
    public void aWakeupWaitsForTheListenerOnceAndOtherDataWithoutOneIsDropped() throws Exception {
        MiPushClient.sendPassThrough("store", "open");
        MiPushClient.sendPassThrough("weather", "sunny");
        CloudTests.await(() -> PushClientBridge.get().pendingTasks.size() == 1);
        PushClientBridge.get().setEventListener(new Recorder());
        assertEquals(List.of("wakeup STORE open"), mEvents);
        MiPushClient.sendPassThrough("weather", "rain");
        CloudTests.await(() -> mEvents.size() == 2);
        assertEquals("string weather rain", mEvents.get(1));
    }
}
