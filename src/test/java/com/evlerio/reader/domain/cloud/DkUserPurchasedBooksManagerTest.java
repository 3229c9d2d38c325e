package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.async.callback.AsyncCallback;
import com.evlerio.reader.common.webservices.evlerio.DkStoreBookSourceType;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import standin.CloudService;
import standin.ServiceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DkUserPurchasedBooksManagerTest {
    private String mName;
    private DkUserPurchasedBooksManager mManager;

    /** Records how a call ended: "ok" or "error CODE MESSAGE". */
    static class Outcome<T> implements AsyncCallback<T> {
        final List<String> heard = new ArrayList<>();

        @Override
        public void onOk(T result) {
            heard.add("ok");
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            heard.add("error " + errorCode + " " + errorMessage);
        }

        String await() throws InterruptedException {
            CloudTests.await(() -> !heard.isEmpty());
            return heard.get(0);
        }
    }

    @Before
    public void setUp() throws Exception {
        mName = CloudTests.signIn();
        mManager = DkUserPurchasedBooksManager.get();
        CloudService.addPurchase(mName, "p1", "Bought", "NORMAL", 1000, "Fiction", "Sci-fi");
        CloudService.addPurchase(mName, "p2", "Got", "GIFT", 2000, "Fiction", "Fantasy");
        CloudService.addBenefit(mName, "p2", "123456", "Ann", "Enjoy");
        CloudTests.login(mName);
    }

    @After
    public void tearDown() {
        CloudTests.signOut();
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (DkCloudPurchasedBook book : mManager.getPurchasedBooks()) {
            titles.add(book.getTitle());
        }
        return titles;
    }

    @Test
    public void booksSyncFromTheCloudHideUnhideAndAGiftGetsItsSourceAndNote() throws Exception {
        Outcome<Void> sync = new Outcome<>();
        mManager.syncCloudBooks(sync);
        assertEquals("ok", sync.await());
        assertEquals(List.of("Got", "Bought"), titles());
        BookGroup groups = BookGroup.fromBooks(mManager.getPurchasedBooks());
        groups.sortGroups(java.text.Collator.getInstance());
        assertEquals("Fiction", groups.getChild(0).getName());
        assertEquals(2, groups.getChild(0).getBookCount());
        assertEquals("Got", groups.getChild(0).getChild(0).getBook(0).getTitle());

        List<String> hidden = new ArrayList<>();
        mManager.addBooksHiddenListener(uuids -> hidden.addAll(List.of(uuids)));
        Outcome<Void> hide = new Outcome<>();
        mManager.hideBooks(new String[]{"p1"}, hide);
        assertEquals("ok", hide.await());
        assertEquals(Set.of("p1"), ServiceServer.hiddenBooks(mName));
        assertEquals(List.of("Got"), titles());
        assertEquals(List.of("p1"), hidden);
        Outcome<Void> unhide = new Outcome<>();
        mManager.unhideBook("p1", unhide);
        assertEquals("ok", unhide.await());
        assertEquals(Set.of(), ServiceServer.hiddenBooks(mName));
        assertEquals(List.of("Got", "Bought"), titles());

        int[] changes = {0};
        mManager.addListener(() -> changes[0]++);
        mManager.markBookGifted(mManager.getPurchasedBook("p1"));
        CloudTests.await(() -> changes[0] == 1);
        CloudBookStore store = new CloudBookStore(new AccountHandle(AccountManager.get().getAccount()));
        store.init();
        assertEquals(DkStoreBookSourceType.GIFTED, store.queryItem("p1").getBookSourceType());

        mManager.loadRedeemMessage("p2");
        CloudTests.await(() -> mManager.getPurchasedBook("p2").getRedeemMessage() != null);
        DkCloudRedeemBenefit note = mManager.getPurchasedBook("p2").getRedeemMessage();
        assertEquals("Ann", note.getGiver().mNickName);
        assertEquals("Enjoy", note.getMessage());
        assertTrue(store.queryItem("p2").getRedeemMessage() != null);
    }

    @Test
    public void aRefreshBringsNewBooksAndOnlyAnAudibleOneMarksTheListUpdated() throws Exception {
        Outcome<Void> quiet = new Outcome<>();
        mManager.refreshBooks(false, true, quiet);
        assertEquals("ok", quiet.await());
        assertEquals(List.of("Got", "Bought"), titles());
        assertEquals(false, PersonalPrefs.get().hasPurchasedUpdate());
        CloudService.addPurchase(mName, "p3", "New", "NORMAL", 3000);
        Outcome<Void> refresh = new Outcome<>();
        mManager.refreshBooks(false, false, refresh);
        assertEquals("ok", refresh.await());
        assertEquals(List.of("New", "Got", "Bought"), titles());
        assertTrue(PersonalPrefs.get().hasPurchasedUpdate());
    }

    @Test
    public void afterLogoutTheEmptyListCountsAsSyncedAndAnswersAtOnce() throws Exception {
        Outcome<Void> sync = new Outcome<>();
        mManager.syncCloudBooks(sync);
        assertEquals("ok", sync.await());
        AccountManager.get().logout(null);
        Outcome<Void> again = new Outcome<>();
        mManager.syncCloudBooks(again);
        assertEquals(List.of("ok"), again.heard);
        assertEquals(List.of(), titles());
    }

    @Test
    public void aHideWhoseReloginIsRefusedFailsWithTheMessage() throws Exception {
        com.xiaomi.passport.accountmanager.MiAccountManager passport =
                com.xiaomi.passport.accountmanager.MiAccountManager.get(com.evlerio.reader.DkApp.get());
        Outcome<Void> sync = new Outcome<>();
        mManager.syncCloudBooks(sync);
        assertEquals("ok", sync.await());
        passport.expireAuthTokens();
        passport.signIn(null);
        Outcome<Void> hide = new Outcome<>();
        mManager.hideBooks(new String[]{"p1"}, hide);
        assertTrue(hide.await().startsWith("error -1 "));
        assertEquals(Set.of(), ServiceServer.hiddenBooks(mName));
        assertEquals(List.of("Got", "Bought"), titles());
    }
}
