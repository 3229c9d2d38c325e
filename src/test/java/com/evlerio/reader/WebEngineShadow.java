package com.evlerio.reader;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The host's web engine under Robolectric, a plain stand-in for the device's browser engine: it
 * fetches a page over HTTP, shows its headings, paragraphs, links and buttons as plain text views in
 * the web view (a tap on a link loads it, on a button runs its onclick), and runs its scripts with
 * Rhino, with the page's JavaScript interfaces, alert, confirm, console and
 * document.getElementById(id).textContent. Each load and each evaluation happens on the main
 * thread's next turn, as the engine's callbacks would. No styles, layout engine or DOM beyond that.
 */
@Implements(WebView.class)
public class WebEngineShadow extends ShadowWebView {
    private static final Pattern SCRIPT = Pattern.compile("<script[^>]*>(.*?)</script>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
    private static final Pattern TITLE = Pattern.compile("<title>(.*?)</title>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
    private static final Pattern ELEMENT = Pattern.compile("<(h1|h2|p|div|li|a|button)((?:\\s[^>]*)?)>(.*?)</\\1>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTRIBUTE = Pattern.compile("([a-z-]+)=\"([^\"]*)\"");
    private static final String PRELUDE = "var window = this; var console = {log: function (m) { __host.log(String(m)); }};"
            + "function alert(m) { __host.alert(String(m)); } function confirm(m) { return __host.confirm(String(m)); }"
            + "var document = {getElementById: function (id) { return __host.getElementById(id); }};";

    @RealObject
    private WebView mView;
    private final Map<String, Object> mInterfaces = new LinkedHashMap<>();
    private final Map<String, TextView> mElements = new HashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ScriptableObject mScope = null;
    private LinearLayout mPage = null;
    private String mUrl = null;
    private String mTitle = null;

    @Implementation
    @Override
    protected void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
        mInterfaces.put(name, object);
    }

    @Implementation
    @Override
    protected void loadUrl(String url) {
        if (url.startsWith("javascript:")) {
            evaluateJavascript(url.substring("javascript:".length()), null);
            return;
        }
        super.loadUrl(url);
        mUrl = url;
        mHandler.post(() -> load(url));
    }

    @Implementation
    @Override
    protected void reload() {
        super.reload();
        if (mUrl != null) {
            mHandler.post(() -> load(mUrl));
        }
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        mHandler.post(() -> {
            Object value = run(script, mUrl);
            if (callback != null) {
                callback.onReceiveValue(value == null ? "null" : String.valueOf(value));
            }
        });
    }

    @Implementation
    @Override
    protected String getUrl() {
        return mUrl;
    }

    @Implementation
    @Override
    protected String getTitle() {
        return mTitle;
    }

    @Implementation
    protected void stopLoading() {
        mHandler.removeCallbacksAndMessages(null);
    }

    @Implementation
    @Override
    protected void destroy() {
        super.destroy();
        mHandler.removeCallbacksAndMessages(null);
        mScope = null;
    }

    /** Measures as a plain container: its children at their own heights, the view as its parent says. */
    @Implementation
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = View.MeasureSpec.getSize(heightSpec);
        for (int i = 0; i < mView.getChildCount(); i++) {
            View child = mView.getChildAt(i);
            int childHeight = child.getLayoutParams().height;
            child.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), childHeight >= 0
                    ? View.MeasureSpec.makeMeasureSpec(childHeight, View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.UNSPECIFIED && mPage != null) {
            height = mPage.getMeasuredHeight();
        }
        ReflectionHelpers.callInstanceMethod(View.class, mView, "setMeasuredDimension",
                ReflectionHelpers.ClassParameter.from(int.class, width), ReflectionHelpers.ClassParameter.from(int.class, height));
    }

    /** Takes the bounds its parent gives, as any view (the engine would take them otherwise). */
    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return reflector(ViewReflector.class, mView).setFrame(left, top, right, bottom);
    }

    @ForType(View.class)
    interface ViewReflector {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }

    /** The content's height in CSS pixels: the height of the shown page. */
    @Implementation
    protected int getContentHeight() {
        return mPage == null ? 0 : Math.round(mPage.getHeight() / mView.getResources().getDisplayMetrics().density);
    }

    private void load(String url) {
        WebViewClient client = getWebViewClient();
        if (client != null) {
            client.onPageStarted(mView, url, (Bitmap) null);
        }
        mElements.clear();
        if (mPage != null) {
            mView.removeView(mPage);
            mPage = null;
        }
        mScope = null;
        String html;
        try {
            html = fetch(url);
        } catch (IOException e) {
            if (client != null) {
                client.onReceivedError(mView, new Request(url), new Error(String.valueOf(e.getMessage())));
                client.onPageFinished(mView, url);
            }
            return;
        }
        Matcher title = TITLE.matcher(html);
        mTitle = title.find() ? title.group(1).trim() : url;
        WebChromeClient chrome = getWebChromeClient();
        if (chrome != null) {
            chrome.onReceivedTitle(mView, mTitle);
        }
        show(SCRIPT.matcher(html).replaceAll(""), url);
        Matcher script = SCRIPT.matcher(html);
        while (script.find()) {
            run(script.group(1), url);
        }
        if (client != null) {
            client.onPageFinished(mView, url);
        }
    }

    private static String fetch(String url) throws IOException {
        if (url.equals("about:blank")) {
            return "";
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                return body.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Lays the page's text elements out one under another, each as tall as its style's height says. */
    private void show(String html, String url) {
        android.content.Context context = mView.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        mPage = new LinearLayout(context);
        mPage.setOrientation(LinearLayout.VERTICAL);
        Matcher element = ELEMENT.matcher(html);
        while (element.find()) {
            Map<String, String> attributes = new HashMap<>();
            Matcher attribute = ATTRIBUTE.matcher(element.group(2));
            while (attribute.find()) {
                attributes.put(attribute.group(1), attribute.group(2));
            }
            TextView text = new TextView(context);
            text.setText(Html.fromHtml(element.group(3), Html.FROM_HTML_MODE_LEGACY).toString().trim());
            String tag = element.group(1).toLowerCase();
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tag.startsWith("h") ? 22 : 16);
            int padding = Math.round(8 * density);
            text.setPadding(padding, padding, padding, padding);
            Matcher height = Pattern.compile("height:\\s*(\\d+)px").matcher(attributes.getOrDefault("style", ""));
            if (height.find()) {
                text.setMinHeight(Math.round(Integer.parseInt(height.group(1)) * density));
            }
            if (attributes.containsKey("onclick")) {
                String onclick = attributes.get("onclick");
                text.setOnClickListener(v -> run(onclick, url));
            } else if (tag.equals("a") && attributes.containsKey("href")) {
                String href = Uri.parse(url).buildUpon().encodedPath(null).encodedQuery(null).build() + attributes.get("href");
                text.setOnClickListener(v -> mView.loadUrl(attributes.get("href").startsWith("http") ? attributes.get("href") : href));
            }
            if (attributes.containsKey("id")) {
                mElements.put(attributes.get("id"), text);
            }
            mPage.addView(text);
        }
        mView.addView(mPage, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0));
    }

    private Object run(String script, String url) {
        Context cx = Context.enter();
        try {
            cx.setOptimizationLevel(-1);
            cx.setLanguageVersion(Context.VERSION_ES6);
            cx.getWrapFactory().setJavaPrimitiveWrap(false);
            if (mScope == null) {
                mScope = cx.initStandardObjects();
                ScriptableObject.putProperty(mScope, "__host", Context.javaToJS(new Host(url), mScope));
                for (Map.Entry<String, Object> each : mInterfaces.entrySet()) {
                    ScriptableObject.putProperty(mScope, each.getKey(), Context.javaToJS(each.getValue(), mScope));
                }
                cx.evaluateString(mScope, PRELUDE, "prelude", 1, null);
            }
            return Context.jsToJava(cx.evaluateString(mScope, script, url, 1, null), Object.class);
        } catch (RuntimeException e) {
            WebChromeClient chrome = getWebChromeClient();
            if (chrome != null) {
                chrome.onConsoleMessage(new ConsoleMessage(e.getMessage(), url, 0, ConsoleMessage.MessageLevel.ERROR));
            }
            return null;
        } finally {
            Context.exit();
        }
    }

    /** What a page's script reaches besides its interfaces: dialogs, the console, its elements. */
    public final class Host {
        final String url;

        Host(String url) {
            this.url = url;
        }

        public void alert(String message) {
            WebChromeClient chrome = getWebChromeClient();
            if (chrome != null) {
                chrome.onJsAlert(mView, url, message, new JsResult(result -> { }));
            }
        }

        /** The answer if the dialog was answered at once; an answer given later comes too late. */
        public boolean confirm(String message) {
            WebChromeClient chrome = getWebChromeClient();
            JsResult result = new JsResult(answered -> { });
            return chrome != null && chrome.onJsConfirm(mView, url, message, result) && result.getResult();
        }

        public void log(String message) {
            WebChromeClient chrome = getWebChromeClient();
            if (chrome != null) {
                chrome.onConsoleMessage(new ConsoleMessage(message, url, 0, ConsoleMessage.MessageLevel.LOG));
            }
        }

        public Element getElementById(String id) {
            TextView view = mElements.get(id);
            return view == null ? null : new Element(view);
        }
    }

    /** An element of the page: its text. */
    public static final class Element {
        final TextView view;

        Element(TextView view) {
            this.view = view;
        }

        public String getTextContent() {
            return view.getText().toString();
        }

        public void setTextContent(String text) {
            view.setText(text);
        }
    }

    static final class Request implements WebResourceRequest {
        final String url;

        Request(String url) {
            this.url = url;
        }

        @Override
        public Uri getUrl() {
            return Uri.parse(url);
        }

        @Override
        public boolean isForMainFrame() {
            return true;
        }

        @Override
        public boolean isRedirect() {
            return false;
        }

        @Override
        public boolean hasGesture() {
            return false;
        }

        @Override
        public String getMethod() {
            return "GET";
        }

        @Override
        public Map<String, String> getRequestHeaders() {
            return new HashMap<>();
        }
    }

    static final class Error extends WebResourceError {
        final String description;

        Error(String description) {
            this.description = description;
        }

        @Override
        public int getErrorCode() {
            return WebViewClient.ERROR_CONNECT;
        }

        @Override
        public CharSequence getDescription() {
            return description;
        }
    }
}
