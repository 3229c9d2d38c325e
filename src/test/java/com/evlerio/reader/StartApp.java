package com.evlerio.reader;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.beltevo.sdk.EcySdk;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.qingting.QingTingSdk;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.passport.accountmanager.MiAccountManager;

import fm.qingting.log.LogConfig;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a device would, under Robolectric (the host): creates DkApp, launches the manifest's
 * launcher activity at phone size, runs the steps given in -Dsteps, then prints the text of the visible
 * views and writes target/start/screen.png; after a step, the text of a toast it showed. Steps, separated by ';': tap:TEXT, tap:@id_name, type:TEXT, back, home,
 * touch:X,Y[,TAPS] (a finger tapping the top window at a point in dp), send:PATH (a computer posts the file to the address the
 * top window shows), swipe:FROM>TO (a finger moved from one
 * view's centre, TEXT or @id_name, to another's; a third part, FROM>TO>DY, moves the end DY dp down, up when
 * negative) or swipe:X1,Y1,X2,Y2 (between points in dp), and drag: as swipe: after a long press.
 * The outside world: push:ID|CONTENT (the push service sends a notification message), wake:TYPE|CONTENT (it
 * sends a pass-through message), message:SENDER|TEXT (another user replies to the -Daccount's comment).
 * -Dfiles=PATH,... copies files into the device's Download folder first.
 * Run it with: mvn -B test -Dtest=StartApp -Dsteps="..." (the plain test command leaves it out).
 * The stand-in servers start first and the service setting points at them; -Daccount=NAME signs
 * NAME in at the stand-in sign-in service, as a user would on the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final List<Activity> mActivities = new ArrayList<>();
    private final Map<Activity, ActivityController<? extends Activity>> mControllers = new HashMap<>();
    /** The windows of the activities that finished: the host takes them off the screen. */
    private final List<View> mGone = new ArrayList<>();
    private int mToasts = 0;

    /** Before the app starts: the stand-in servers, the setting pointed at them, the sign-in of -Daccount. */
    @BeforeClass
    public static void startStandIns() throws Exception {
        ServiceUrls.get().setServerHost(standin.ServiceServer.start());
        String qingTing = standin.QingTingServer.start();
        QingTingSdk.setApiHost(qingTing);
        LogConfig.setCollectorHost(qingTing + "/collector");
        EcySdk.setServerHost(standin.ComicServer.start());
        MiAccountManager.get(null).signIn(System.getProperty("account"));
    }

    @Test
    public void start() throws Exception {
        useDecoder();
        // Frames come at a device's rate, so that animations end after their time.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // -Dfiles=PATH,... puts files in the device's Download folder, as a user copies them there.
        for (String path : System.getProperty("files", "").split(",")) {
            if (!path.trim().isEmpty()) {
                File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                downloads.mkdirs();
                java.nio.file.Files.copy(new File(path.trim()).toPath(), new File(downloads, new File(path.trim()).getName()).toPath(),
                        java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        if (Boolean.getBoolean("cta")) {
            // A CTA build: the app asks consent before it uses the network, the camera or SMS.
            RuntimeEnvironment.getApplication().getSharedPreferences("app", 0).edit().putBoolean("cta_mode", true).commit();
        }
        open(launch);
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            if (step.trim().isEmpty()) {
                continue;
            }
            System.out.println("== step: " + step.trim());
            run(step.trim());
            settle();
            if (ShadowToast.shownToastCount() > mToasts) {
                mToasts = ShadowToast.shownToastCount();
                System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
        print();
        screenshot(new File("target/start/screen.png"));
    }

    /** The host's media decoder: a track prepares at once and lasts its chapter's length (8000 two-byte samples a second). */
    public static void useDecoder() {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(
                (int) Math.max(1000, (new File(org.robolectric.util.ReflectionHelpers.<String>getField(source, "dataSource")).length() - 44) / 16), 0));
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        mControllers.put(controller.get(), controller);
        mActivities.add(controller.get());
        settle();
    }

    /** Lets queued work run, follows the app's own activities that were started and drops the finished ones. */
    private void settle() throws Exception {
        for (int round = 0; round < 10; round++) {
            // Real time passes too, as on a device, so that work on the app's worker threads (web
            // sessions) finishes and posts back.
            for (int tick = 0; tick < 10; tick++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            Intent next = null;
            for (Activity activity : mActivities) {
                Intent started = shadowOf(activity).getNextStartedActivity();
                if (started != null && started.getComponent() != null) {
                    next = started;
                }
            }
            Intent appStarted = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (appStarted != null && appStarted.getComponent() != null) {
                next = appStarted;
            }
            for (Activity activity : mActivities) {
                if (activity.isFinishing()) {
                    mGone.add(activity.getWindow().getDecorView());
                }
            }
            mActivities.removeIf(Activity::isFinishing);
            if (next == null) {
                return;
            }
            open(next);
        }
    }

    private void run(String step) throws Exception {
        if (step.equals("back")) {
            View top = windows().get(windows().size() - 1);
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (step.equals("home")) {
            // The Home key: the app's activities go to the background.
            for (Activity activity : mActivities) {
                mControllers.get(activity).pause().stop();
            }
        } else if (step.startsWith("tap:")) {
            tap(find(step.substring(4)));
        } else if (step.startsWith("touch:")) {
            // A finger tapping the top window at a point given in dp, TAPS times in quick succession.
            View top = windows().get(windows().size() - 1);
            float density = top.getResources().getDisplayMetrics().density;
            String[] at = step.substring(6).split(",");
            float x = Float.parseFloat(at[0]) * density;
            float y = Float.parseFloat(at[1]) * density;
            for (int i = 0; i < (at.length > 2 ? Integer.parseInt(at[2]) : 1); i++) {
                touch(top, MotionEvent.ACTION_DOWN, x, y);
                touch(top, MotionEvent.ACTION_UP, x, y);
                ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
        } else if (step.startsWith("swipe:") || step.startsWith("drag:")) {
            float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
            String what = step.substring(step.indexOf(':') + 1);
            float[] from;
            float[] to;
            if (what.contains(">")) {
                String[] ends = what.split(">");
                from = center(find(ends[0]));
                to = center(find(ends[1]));
                to[1] += ends.length > 2 ? Float.parseFloat(ends[2]) * density : 0;
            } else {
                String[] at = what.split(",");
                from = new float[] {Float.parseFloat(at[0]) * density, Float.parseFloat(at[1]) * density};
                to = new float[] {Float.parseFloat(at[2]) * density, Float.parseFloat(at[3]) * density};
            }
            View root = windows().get(windows().size() - 1);
            long down = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
            if (step.startsWith("drag:")) {
                ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 200, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
            for (int i = 1; i <= 10; i++) {
                ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
                root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), i < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP,
                        from[0] + (to[0] - from[0]) * i / 10, from[1] + (to[1] - from[1]) * i / 10, 0));
            }
        } else if (step.startsWith("push:")) {
            String[] what = step.substring(5).split("\\|", 2);
            MiPushClient.send("mi-" + what[0], new JSONObject().put("id", what[0]).put("content", what[1]).toString(), false);
        } else if (step.startsWith("wake:")) {
            String[] what = step.substring(5).split("\\|", 2);
            MiPushClient.sendPassThrough(what[0], what.length > 1 ? what[1] : "");
        } else if (step.startsWith("message:")) {
            String[] what = step.substring(8).split("\\|", 2);
            standin.CloudService.addMessage(System.getProperty("account"), 5, what[0], what[1], null);
        } else if (step.startsWith("send:")) {
            // A computer on the same Wi-Fi posts the file from its browser to the address the app shows.
            File file = new File(step.substring(5));
            java.util.regex.Matcher address = java.util.regex.Pattern.compile("http://[0-9.]+:[0-9]+").matcher(shownText(windows().get(windows().size() - 1)));
            if (!address.find()) {
                throw new IllegalStateException("no address shows");
            }
            okhttp3.RequestBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                    .addFormDataPart("book", file.getName(), okhttp3.RequestBody.create(okhttp3.MediaType.get("application/octet-stream"), file)).build();
            try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(address.group()).post(body).build()).execute()) {
                System.out.println("== sent " + file.getName() + " to " + address.group() + ": HTTP " + response.code());
            }
        } else if (step.startsWith("type:")) {
            View top = windows().get(windows().size() - 1);
            View focused = top.findFocus();
            EditText field = focused instanceof EditText ? (EditText) focused : firstEditText(top);
            if (field == null) {
                throw new IllegalStateException("no text field to type into");
            }
            field.append(step.substring(5));
        } else {
            throw new IllegalArgumentException("unknown step: " + step);
        }
    }

    private static void touch(View root, int action, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    private View find(String what) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), what);
            if (found != null) {
                return found;
            }
        }
        throw new IllegalStateException("nothing shows " + what);
    }

    private View find(View view, String what) {
        if (!view.isShown()) {
            return null;
        }
        if (what.startsWith("@") ? view.getId() != View.NO_ID && view.getId() == view.getResources().getIdentifier(what.substring(1), "id", view.getContext().getPackageName())
                : view instanceof TextView && what.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                v.performClick();
                return;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        throw new IllegalStateException("nothing to tap at " + view);
    }

    /** The view's centre in its window. */
    private static float[] center(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[] {at[0] + view.getWidth() / 2.0f, at[1] + view.getHeight() / 2.0f};
    }

    private static String shownText(View view) {
        StringBuilder text = new StringBuilder(view instanceof TextView && view.isShown() ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(shownText(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText && view.isShown()) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The app's windows, bottom first: activities, dialogs and popups. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            if (root != null && root.isShown() && !mGone.contains(root)) {
                roots.add(root);
            }
        }
        return roots;
    }

    private void print() {
        for (View root : windows()) {
            String name = "popup or dialog";
            for (Activity activity : mActivities) {
                if (activity.getWindow().getDecorView() == root) {
                    name = activity.getClass().getSimpleName();
                }
            }
            System.out.println("== window: " + name);
            print(root, "");
        }
    }

    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? "@" + view.getResources().getResourceEntryName(view.getId()) + " " : "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + id + "\"" + ((TextView) view).getText() + "\"");
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            System.out.println(indent + id + "[" + ((TextView) view).getHint() + "]");
        } else if (!id.isEmpty()) {
            System.out.println(indent + id + view.getClass().getSimpleName());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private void screenshot(File file) throws Exception {
        List<View> windows = windows();
        if (windows.isEmpty()) {
            System.out.println("== no window: the app has left");
            return;
        }
        View bottom = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(bottom.getWidth(), bottom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int[] at = new int[2];
        for (View root : windows) {
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file.getAbsolutePath());
    }
}
