package fm.qingting.log;

import android.database.Cursor;
import android.net.Uri;

import com.evlerio.reader.DkApp;
import com.evlerio.reader.qingting.QingTingSdkTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import standin.QingTingServer;
import standin.ServiceServer;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class LogModuleTest {
    private String mCollector;

    @Before
    public void setUp() throws Exception {
        QingTingSdkTest.startQingTing();
        mCollector = QingTingServer.start() + "/collector";
    }

    /** Waits while the host's clock moves on with real time (the batch is stored a second after its first log). */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        org.junit.Assert.assertTrue(done.getAsBoolean());
    }

    /** The rows of a LogProvider table whose content holds the text (a beacon's), or all rows (text null). */
    private static int rows(String table, String text) {
        int count = 0;
        try (Cursor cursor = DkApp.get().getContentResolver().query(
                Uri.parse("content://com.evlerio.reader.fm.qingting.log/" + table + "/0"), null, null, null, null)) {
            while (cursor.moveToNext()) {
                BeaconBean beacon = table.equals("logs")
                        ? fm.qingting.common.io.SerializationUtil.toParcelable(cursor.getBlob(0), BeaconBean.class) : null;
                count += text == null || beacon != null && beacon.getContent().equals(text) ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void logsGoEncryptedThroughTheProviderToTheCollectorAndAreDeleted() throws Exception {
        String log = "{\"play\":\"" + UUID.randomUUID() + "\"}";
        LogModule.INSTANCE.send("playlogv6", log);
        await(() -> QingTingServer.logs().contains(log));
        await(() -> rows("temp_data", null) == 0);
        // a play log is kept as a beacon too
        await(() -> rows("logs", log) == 1);
    }

    @Test
    public void aLogTheCollectorRefusesStaysAndGoesWithTheNextBatch() throws Exception {
        String first = "refused " + UUID.randomUUID();
        LogConfig.setCollectorHost(ServiceServer.start());
        LogModule.INSTANCE.send("test", first);
        await(() -> rows("temp_data", null) == 1);
        assertFalse(QingTingServer.logs().contains(first));

        LogConfig.setCollectorHost(mCollector);
        String second = "taken " + UUID.randomUUID();
        LogModule.INSTANCE.send("test", second);
        await(() -> QingTingServer.logs().contains(first) && QingTingServer.logs().contains(second));
        await(() -> rows("temp_data", null) == 0);
    }
}
