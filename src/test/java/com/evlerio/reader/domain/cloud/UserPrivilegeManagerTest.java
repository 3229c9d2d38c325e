package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.domain.StandInServerTest;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import standin.CloudService;

import static org.junit.Assert.assertEquals;

public class UserPrivilegeManagerTest extends StandInServerTest {
    private static VersionStamp stamp(long first, long second, long third) {
        VersionStamp stamp = new VersionStamp();
        stamp.first = first;
        stamp.second = second;
        stamp.third = third;
        return stamp;
    }

    private static String saved(String key, long... stamps) throws Exception {
        JSONObject data = new JSONObject().put("key", key).put("stamps", new org.json.JSONArray(stamps));
        return new JSONObject().put("__data__", data).put("__s__", 1).toString();
    }

    @Test
    public void privilegeIsSavedWithItsStampAndQueriedAgainWhenASavedStampDiffers() throws Exception {
        String name = CloudTests.signIn();
        UserPrivilegeManager manager = UserPrivilegeManager.get();
        List<VersionStamp> heard = new ArrayList<>();
        manager.addListener(heard::add);
        CloudService.setPrivilege(name, "gold", 1, 2, 3);
        CloudTests.login(name);
        CloudTests.await(() -> heard.size() == 1);
        assertEquals(stamp(1, 2, 3), manager.getPrivilegeStamp());
        JSONObject saved = new JSONObject(DkSharedStorageManager.get().getString("USER_PRIVILEGE"));
        assertEquals(name, saved.getJSONObject("__data__").getString("key"));
        assertEquals("gold", manager.getPrivilege().getString("level"));

        // Another part saves a newer copy: the privileges are queried again.
        CloudService.setPrivilege(name, "platinum", 4, 5, 6);
        DkSharedStorageManager.get().putData(DkSharedStorageManager.SharedKey.USER_PRIVILEGE, saved(name, 4, 5, 6), true);
        CloudTests.await(() -> heard.size() == 2);
        assertEquals(stamp(4, 5, 6), heard.get(1));
        assertEquals("platinum", manager.getPrivilege().getString("level"));

        // A copy saved for another account is not taken: its stamp reads as empty.
        assertEquals(stamp(0, 0, 0), manager.readPrivilegeStamp(name, saved("someone-else", 7, 8, 9)));
    }
}
