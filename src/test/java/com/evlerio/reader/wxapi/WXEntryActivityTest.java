package com.evlerio.reader.wxapi;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Test
    public void weChatEntriesHandTheirIntentToTheWeChatApi() {
        Intent intent = new Intent().putExtra("_wxapi_command_type", 2);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        assertNotNull(entry.api);
        assertTrue(entry.isFinishing());
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        assertNotNull(pay.api);
        assertTrue(pay.isFinishing());
    }
}
