package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.domain.account.AccountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.CloudService;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CloudManagerTest {
    private String mName;

    @Before
    public void setUp() throws Exception {
        mName = CloudTests.signIn();
    }

    @After
    public void tearDown() {
        CloudTests.signOut();
    }

    @Test
    public void favouriteCountLoadsOnLoginFollowsSharedStorageAndIsZeroAfterLogout() throws Exception {
        CloudManager manager = CloudManager.getInstance();
        List<Integer> heard = new ArrayList<>();
        manager.addListener(() -> heard.add(manager.getFavCount()));
        CloudService.addFavorite(mName, "b1", "One");
        CloudService.addFavorite(mName, "b2", "Two");
        CloudTests.login(mName);
        CloudTests.await(() -> manager.getFavCount() == 2);
        assertEquals(2, PersonalPrefs.get().getFavCount());

        CloudService.addFavorite(mName, "b3", "Three");
        DkSharedStorageManager.get().putData(DkSharedStorageManager.SharedKey.USER_FAV_COUNT, "3", true);
        CloudTests.await(() -> manager.getFavCount() == 3);

        AccountManager.get().logout(null);
        assertEquals(0, manager.getFavCount());
        assertEquals(List.of(2, 3, 0), heard);
    }
}
