package fm.qingting.agent.util;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.evlerio.reader.DkApp;
import com.evlerio.reader.qingting.QingTingSdkTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fm.qingting.analytics.storage.AnalyticsDbHelper;
import standin.QingTingServer;

import static com.evlerio.reader.qingting.QingTingSdkTest.await;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WakeManagerTest {
    private String mServer;

    @Before
    public void setUp() throws Exception {
        QingTingSdkTest.startQingTing();
        mServer = QingTingServer.start();
        WakeManager.getInstance().putDeviceParams(DkApp.get());
    }

    private static JSONObject config(String url, String... params) throws Exception {
        return new JSONObject().put("url", url).put("params", new JSONArray(params));
    }

    private static int rows(String type) {
        try (Cursor cursor = AnalyticsDbHelper.getInstance(DkApp.get()).getReadableDatabase()
                .rawQuery("SELECT count(*) FROM hvtInfo WHERE type = ?", new String[]{type})) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void theAgentFillsTheDeviceIntoTheServersUrlsAndKeepsItsReports() throws Exception {
        WakeManager.getInstance().sendHvtStart(DkApp.get(), config(mServer + "/agent/hvtstart?os={os}&pkg={package_name}&m={model}",
                "os", "package_name", "model"));
        String filled = mServer + "/agent/hvtstart?os=Android&pkg=com.evlerio.reader&m=" + Uri.encode(Build.MODEL);
        await(() -> QingTingServer.agentCalls().contains(filled));

        int before = rows("chv");
        WakeManager.getInstance().sendChv(DkApp.get(), config(mServer + "/agent/chv?app={package_name}", "package_name"));
        await(() -> rows("chv") == before + 1);
    }

    @Test
    public void aWakeThatNoMonitorAnswersIsKeptAsAnIdMappingEvent() throws Exception {
        int before = rows("wake_idmapping");
        WakeManager.getInstance().sendWake(DkApp.get(), config(mServer + "/agent/wake?d={device_id}", "device_id"));
        // the agent waits 10 s for a monitor app to answer
        await(() -> rows("wake_idmapping") == before + 1);
        try (Cursor cursor = AnalyticsDbHelper.getInstance(DkApp.get()).getReadableDatabase()
                .rawQuery("SELECT info FROM hvtInfo WHERE type = 'wake_idmapping' ORDER BY id DESC", null)) {
            cursor.moveToFirst();
            JSONObject event = new JSONObject(cursor.getString(0));
            assertEquals("005", event.getString("hmt_code"));
            assertEquals(WakeMonitorManager.getInstance().getSessionId(), event.getString("wake_id"));
        }
    }

    @Test
    public void onlyHvtStartValuesAreEncodedAndUnknownPlaceholdersStay() throws Exception {
        String agent = WakeManager.getInstance().params.get("_ua");
        JSONObject info = config("", "_ua", "nothing");
        assertEquals("u=" + Uri.encode(agent) + "&n={nothing}", WakeManager.getInstance().fillParams(info, "u={_ua}&n={nothing}", "hvtstart"));
        assertEquals("u=" + agent + "&n={nothing}", WakeManager.getInstance().fillParams(info, "u={_ua}&n={nothing}", "chv"));
    }
}
