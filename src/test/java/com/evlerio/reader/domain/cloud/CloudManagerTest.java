package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.domain.StandInServerTest;
import com.evlerio.reader.domain.account.AccountManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import standin.CloudService;

import static org.junit.Assert.assertEquals;

public class CloudManagerTest extends StandInServerTest {
    @Test
    public void favouriteCountLoadsOnLoginFollowsSharedStorageAndIsZeroAfterLogout() throws Exception {
        String name = CloudTests.signIn();
        CloudManager manager = CloudManager.getInstance();
        List<Integer> heard = new ArrayList<>();
        manager.addListener(() -> heard.add(manager.getFavCount()));
        CloudService.addFavorite(name, "b1", "One");
        CloudService.addFavorite(name, "b2", "Two");
        CloudTests.login(name);
        CloudTests.await(() -> manager.getFavCount() == 2);
        assertEquals(2, PersonalPrefs.get().getFavCount());

        CloudService.addFavorite(name, "b3", "Three");
        DkSharedStorageManager.get().putData(DkSharedStorageManager.SharedKey.USER_FAV_COUNT, "3", true);
        CloudTests.await(() -> manager.getFavCount() == 3);

        AccountManager.get().logout(null);
        assertEquals(0, manager.getFavCount());
        assertEquals(List.of(2, 3, 0), heard);
    }
}
