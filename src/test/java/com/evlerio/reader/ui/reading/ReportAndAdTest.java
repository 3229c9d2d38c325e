package com.evlerio.reader.ui.reading;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.evlerio.reader.domain.ad.AdTracker;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.ui.general.web.StorePageController;
import com.evlerio.resources.IdResources;
import com.xiaomi.passport.accountmanager.MiAccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import standin.ReadingService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportAndAdTest extends ReadingTestBase {
    ReportView openReport(ReadingPage page, String text) {
        tap(page.readingView, page.readingView.getWidth() / 2f, 40);
        page.menu.findViewById(IdResources.reading__reading_menu_view__report).performClick();
        ReportView report = (ReportView) page.menu;
        report.textView.setText(text);
        return report;
    }

    void network(int type) {
        ConnectivityManager manager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** A report is sent; offline it says it can't be; on mobile data the flow-charging prompt asks first. */
    @Test
    public void reportIsSentOnlyWhenTheNetworkLetsIt() throws Exception {
        ReadingPage page = open(textBook("Report.txt", 30));
        page.gotoPage(1);
        network(-1);
        openReport(page, "A typo in the second line").findViewById(IdResources.reading__report_view__submit).performClick();
        assertEquals("No network: the report can't be sent", ShadowToast.getTextOfLatestToast());

        network(ConnectivityManager.TYPE_MOBILE);
        page.findViewById(IdResources.reading__report_view__submit).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        CommentAndEndPageTest.findText(prompt.getWindow().getDecorView(), "Download now").performClick();
        await(() -> ReadingService.reports().stream().anyMatch(r -> r.endsWith("|1|A typo in the second line")));
        await(() -> "The report was sent".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A link ad opens its page, an app ad's download fetches its file, and an ad hides. */
    @Test
    public void adBannerOpensDownloadsAndHides() throws Exception {
        ReadingPage page = open(textBook("Ads.txt", 5));
        page.turnPage(page.pages.size());
        AdBannerView banner = (AdBannerView) page.endPage.content.getChildAt(page.endPage.content.getChildCount() - 1);
        await(() -> banner.getChildCount() == 2);
        CommentAndEndPageTest.findText(banner, "Autumn reading week").performClick();
        Intent opened = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString().endsWith("/store/page/autumn"));
        assertEquals(1, banner.clickCount);
        assertTrue(AdTracker.get().getEvents().contains("click:ad-autumn"));

        TextView download = CommentAndEndPageTest.findText(banner, "Download");
        download.performClick();
        await(() -> "Downloaded".contentEquals(download.getText()));
        assertEquals(1, banner.downloadCount);
        assertTrue(new java.io.File(mActivity.getFilesDir(), "ads/com.example.wordpuzzle.apk").isFile());

        View row = banner.getChildAt(0);
        CommentAndEndPageTest.findText((View) row, "Hide").performClick();
        assertEquals(View.INVISIBLE, row.getVisibility());
    }

    /** Tipping the author from the comic menu opens the tip page once the reader has logged in. */
    @Test
    public void tipOpensTheTipPageAfterLogin() throws Exception {
        ReadingPage page = open(BookshelfManager.get().addBook("1002", "Sky Pirates", ""));
        tap(page.readingView, page.readingView.getWidth() / 2f, 40);
        page.menu.findViewById(IdResources.reading__reading_menu_view__tip).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(mStack.getTopPage() instanceof ReadingPage);

        MiAccountManager.get(mActivity).signIn("ann");
        tap(page.readingView, page.readingView.getWidth() / 2f, 40);
        page.menu.findViewById(IdResources.reading__reading_menu_view__tip).performClick();
        await(() -> mStack.getTopPage() instanceof StorePageController);
        assertNotNull(mStack.getTopPage().getContentView());
    }

    /** An installed app's ad opens its deep link; without one the app is launched, a failure to launch tracked. */
    @Test
    public void installedAppAdsOpenTheDeepLinkOrLaunchTheApp() throws Exception {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = "com.example.installed";
        shadowOf(mActivity.getPackageManager()).installPackage(info);
        AdBannerView banner = new AdBannerView(mActivity);
        TextView anchor = new TextView(mActivity);
        mActivity.setContentView(anchor);
        com.evlerio.reader.domain.ad.AdInfo ad = new com.evlerio.reader.domain.ad.AdInfo();
        ad.id = "ad-app";
        ad.clickUrl = "http://127.0.0.1/ad";
        ad.packageName = info.packageName;
        ad.deepLink = "example://open/book/1";
        new AdClickListener(banner, anchor, ad, mActivity).onClick(anchor);
        assertEquals("example://open/book/1", shadowOf(mActivity).getNextStartedActivity().getDataString());

        ad.deepLink = "";
        new AdClickListener(banner, anchor, ad, mActivity).onClick(anchor);
        java.util.List<String> events = AdTracker.get().getEvents();
        assertEquals(java.util.Arrays.asList("launching:ad-app", "launch_failed:ad-app", "launched:ad-app"), events.subList(events.size() - 3, events.size()));
        assertEquals(2, banner.clickCount);
    }
}
