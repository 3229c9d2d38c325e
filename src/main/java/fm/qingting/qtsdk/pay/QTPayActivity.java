/*
 * Shows a payment cashier page in a WebView and reports the outcome to the PayResponse passed in
 * the intent. onCreate reads the item id, the optional program ids and the response, builds the
 * layout, then calls loadPayUrl to open the cashier with identity headers. When the page navigates
 * to the return URL, its status query parameter becomes resultStatus and the activity finishes;
 * finish then passes that status to the response. Backing out from the first page calls onCancel
 * instead and clears response, so finish reports nothing more.
 */
package fm.qingting.qtsdk.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import fm.qingting.qtsdk.util.DeviceUtil;
import fm.qingting.qtsdk.api.QTDataCenter;
import fm.qingting.qtsdk.api.QTUserCenter;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

public class QTPayActivity extends Activity {
    private WebView webView;
    private WebSettings webSettings;
    private String payUrl;//支付地址

    /**
     * Assigned in loadPayUrl and compared against by the WebViewClient, so it must be set before
     * any page loads.
     */
    String returnUrl;

    ProgressBar progressBar;//加载进度


    PayResponse response;

    /**
     * Stays empty if the activity closes without reaching the return URL, for example when item_id
     * is missing.
     */
    String resultStatus = "";

    private List<String> programIds;

    private String itemId;

    private void loadPayUrl() {

        returnUrl = "qingtingfm://pay.qingting.fm";
        // Example: item ABC with program ids 1 and 2 gives cashier?item_id=ABC&program_ids=1,2
        // followed by the encoded return_url.
        payUrl = QTDataCenter.BASE_URL + "pay/v7/cashier?item_id=" + itemId;
        if (programIds != null && programIds.size() != 0) {
            payUrl += "&program_ids=";
            for(int i = 0; i < programIds.size(); ++i) {
                if (i != 0) {
                    payUrl += ("," + programIds.get(i));
                } else {
                    payUrl += programIds.get(i);
                }
            }
        }
        // The return URL is percent-encoded so its colon and slashes stay inside one query value.
        // If encoding throws, the parameter is left off.
        try {
            payUrl += "&return_url=" + URLEncoder.encode(returnUrl, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        HashMap<String, String> header = new HashMap<>();
        header.put("QT-Device-Id", DeviceUtil.getDeviceId());
        header.put("QT-User-Id", QTUserCenter.getQTUserId());
        // If fetching the token throws IOException, only this header is omitted and the page still
        // loads.
        try {
            header.put("QT-Access-Token", QTUserCenter.getToken());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The extra headers go with this load request.
        webView.loadUrl(payUrl, header);
    }

    @SuppressLint("NewApi")
    private void initWebView() {
        webView = new WebView(this);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持javaScrpt
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //不存储密码
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        //设置WebChromeClient
        //在WebChromeClient中实现加载进度进行显式的回调
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null)
                    progressBar.setProgress(newProgress);
                if (newProgress == 100)
                    progressBar.setVisibility(View.GONE);
            }
        });
        //设置WebViewClient
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean result = false;
                // A case-insensitive prefix test, so the return URL with any query string, such as
                // ?status=0, is caught here and never loaded.
                if (url.toLowerCase().startsWith(returnUrl.toLowerCase())) {
                    try {
                        String status = Uri.parse(url).getQueryParameter("status");
                        // A missing or empty status, or any parsing failure, is reported as "1".
                        if (!TextUtils.isEmpty(status)) {
                            resultStatus = status;
                        } else {
                            resultStatus = "1";
                        }
                    } catch (Exception e) {
                        resultStatus = "1";
                    }
                    finish();
                    result = true;
                } else {
                    // Other URLs get the default handling, which lets the WebView load them
                    // itself.
                    result = super.shouldOverrideUrlLoading(view, url);
                }
                return result;
            }
        });
    }

    @Override
    public void finish() {

        // Every exit goes through here, so the response receives the current resultStatus. After a
        // back-press cancel, response is null and no result is sent.
        if (response != null)
            this.response.onResult(resultStatus);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history; only on the first page does it cancel.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            response.onCancel();
            // Cleared so the finish call below does not also deliver onResult.
            response = null;
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        response = getIntent().getParcelableExtra("response");
        programIds = getIntent().getStringArrayListExtra("program_ids");
        itemId = getIntent().getStringExtra("item_id");
        // Without an item id nothing is loaded, and finish reports an empty status right away.
        if (TextUtils.isEmpty(itemId)) {
            resultStatus = "";
            finish();
            return;
        }

        RelativeLayout layout = new RelativeLayout(this);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Must run before addView and loadPayUrl, which both use the webView field.
        initWebView();

        layout.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Horizontal style, so the 0 to 100 values from onProgressChanged show as a filling bar.
        progressBar = new ProgressBar(
                this, null, android.R.attr.progressBarStyleHorizontal);

        layout.addView(progressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(layout);
        // Loaded last, after the view hierarchy is set.
        loadPayUrl();
    }

}
