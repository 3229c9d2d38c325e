package fm.qingting.qtsdk;

import android.content.Intent;
import android.webkit.WebView;

import com.evlerio.reader.DkApp;
import com.evlerio.reader.qingting.QingTingSdkTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fm.qingting.qtsdk.api.QTUserCenter;
import fm.qingting.qtsdk.callbacks.QTCallback;
import fm.qingting.qtsdk.entity.Category;
import fm.qingting.qtsdk.entity.Channel;
import fm.qingting.qtsdk.entity.PlayHistory;
import fm.qingting.qtsdk.entity.QTListEntity;
import fm.qingting.qtsdk.entity.SimpleChannel;
import fm.qingting.qtsdk.entity.UserInfo;
import fm.qingting.qtsdk.entity.UserToken;
import fm.qingting.qtsdk.pay.QTPayActivity;
import standin.QingTingServer;

import static com.evlerio.reader.qingting.QingTingSdkTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QTSDKTest {
    /** One answer of an SDK call: its data and its error. */
    static final class Answer<T> implements QTCallback<T> {
        volatile boolean done = false;
        T data;
        QTException error;

        @Override
        public void done(T result, QTException e) {
            data = result;
            error = e;
            done = true;
        }

        Answer<T> await() throws InterruptedException {
            QingTingSdkTest.await(() -> done);
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        QingTingSdkTest.startQingTing();
    }

    /** Logs a new QingTing user in as the app's account exchange does. */
    private static String logUserIn() throws Exception {
        UserToken token = UserToken.fromJson(QingTingServer.issueToken("qt_user-" + System.nanoTime()).toString());
        Answer<Void> login = new Answer<>();
        QTSDK.thirdPartLogin(token, new fm.qingting.qtsdk.callbacks.QTAuthCallBack() {
            @Override
            public void onComplete(UserToken userToken) {
                login.done(null, null);
            }

            @Override
            public void onException(QTException e) {
                login.done(null, e);
            }

            @Override
            public void onCancel() {
            }
        });
        assertNull(login.await().error);
        return token.getUserId();
    }

    @Test
    public void contentCallsAnswerFromTheCatalogue() throws Exception {
        QingTingServer.add("categories", "{\"id\":521,\"title\":\"Stories\"}");
        QingTingServer.add("channels", "{\"id\":5210,\"title\":\"Night stories\",\"category\":521}");
        QingTingServer.add("channels", "{\"id\":5211,\"title\":\"Other\",\"category\":522}");

        Answer<List<Category>> categories = new Answer<>();
        QTSDK.requestChannelOnDemandCategories(categories);
        assertTrue(categories.await().data.stream().anyMatch(c -> c.id == 521));

        Answer<QTListEntity<Channel>> channels = new Answer<>();
        QTSDK.requestChannelOnDemandList(521, null, 1, channels);
        assertEquals(1, channels.await().data.getTotal());
        assertEquals("Night stories", channels.data.getData().get(0).title);

        Answer<QTListEntity<SimpleChannel>> found = new Answer<>();
        QTSDK.search("Night", null, null, 1, found);
        assertEquals(5210, found.await().data.getData().get(0).id);
    }

    @Test
    public void userCallsKeepTheUsersFavouritesAndPlayRecords() throws Exception {
        QingTingServer.add("channels", "{\"id\":6100,\"title\":\"Favourite\"}");
        String user = logUserIn();

        Answer<UserInfo> info = new Answer<>();
        QTSDK.requestUserInfo(info);
        assertEquals(user, info.await().data.getUserId());

        Answer<Void> added = new Answer<>();
        QTSDK.addFavChannel(6100, added);
        assertNull(added.await().error);
        Answer<List<SimpleChannel>> favourites = new Answer<>();
        QTSDK.requestFavChannel(favourites);
        assertEquals("Favourite", favourites.await().data.get(0).title);

        Answer<Void> record = new Answer<>();
        QTSDK.addPlayRecord(6100, 0, 1, 30000, 60000, record);
        assertNull(record.await().error);
        Answer<List<PlayHistory>> history = new Answer<>();
        QTSDK.requestPlayHistory(history);
        assertEquals(6100, history.await().data.get(0).id);
    }

    /** The open-app log that init sends names its version and the device's system. */
    @Test
    public void theOpenAppLogCarriesItsVersionAndTheDevice() {
        String log = new fm.qingting.qtsdk.entity.BasicInfoLog().toString();
        assertTrue(log, log.contains("\"#V\":\"0.1\"") && log.contains("\"os\":\"Android\""));
    }

    @Test
    public void anErrorReplyReachesTheCallbackAsAQTException() throws Exception {
        Answer<Channel> missing = new Answer<>();
        QTSDK.requestChannelOnDemand(999999, missing);
        assertNull(missing.await().data);
        assertEquals(404, missing.error.getErrorCode());

        // without a user, user calls are refused
        QTSDK.clear();
        Answer<UserInfo> info = new Answer<>();
        QTSDK.requestUserInfo(info);
        assertEquals(401, info.await().error.getErrorCode());
    }

    @Test
    public void anExpiredTokenIsRefreshedWithItsRefreshToken() throws Exception {
        String user = logUserIn();
        UserToken expired = QTUserCenter.getUserToken();
        expired.setExpiresIn(0);
        Answer<UserInfo> info = new Answer<>();
        QTSDK.requestUserInfo(info);
        assertEquals(user, info.await().data.getUserId());
        assertNotEquals(expired.getAccessToken(), QTUserCenter.getUserToken().getAccessToken());
    }

    @Test
    public void thePayPageOpensTheCashierAndReportsItsStatusUnpaid() throws Exception {
        logUserIn();
        Answer<String> paid = new Answer<>();
        QTSDK.startQTPay("album9", "p3", paid);
        Intent intent = shadowOf(DkApp.get()).getNextStartedActivity();
        QTPayActivity activity = Robolectric.buildActivity(QTPayActivity.class, intent).setup().get();
        WebView web = findWebView(activity.getWindow().getDecorView());
        ShadowWebView shadow = shadowOf(web);
        String url = shadow.getLastLoadedUrl();
        assertTrue(url.contains("pay/v7/cashier?item_id=album9&program_ids=p3&return_url="));

        // the web view's part: load the page with the headers, follow its way back to the app
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        for (Map.Entry<String, String> header : shadow.getLastAdditionalHttpHeaders().entrySet()) {
            page.setRequestProperty(header.getKey(), header.getValue());
        }
        String html;
        try (InputStream in = page.getInputStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(html, html.contains("not paid, paying is not available"));
        Matcher back = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        assertTrue(back.find());
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, back.group(1)));

        assertTrue(activity.isFinishing());
        assertEquals("1", paid.await().data);
        assertEquals(30001, paid.error.getErrorCode());
    }

    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
