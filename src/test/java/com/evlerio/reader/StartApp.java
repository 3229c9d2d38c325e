package com.evlerio.reader;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.beltevo.sdk.EcySdk;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.qingting.QingTingSdk;
import com.xiaomi.passport.accountmanager.MiAccountManager;

import fm.qingting.log.LogConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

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
 * views and writes target/start/screen.png. Steps, separated by ';': tap:TEXT, tap:@id_name, type:TEXT, back, home,
 * touch:X,Y[,TAPS] and swipe:X1,Y1,X2,Y2 (a finger on the top window, in dp).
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

    /** Before the app starts: the stand-in servers, the setting pointed at them, the sign-in of -Daccount. */
    @BeforeClass
    public static void startStandIns() throws Exception {
        ServiceUrls.get().setServerHost(standin.ServiceServer.start());
        String qingTing = standin.QingTingServer.start();
        QingTingSdk.setApiHost(qingTing);
        LogConfig.setCollectorHost(qingTing);
        EcySdk.setServerHost(standin.ComicServer.start());
        MiAccountManager.get(null).signIn(System.getProperty("account"));
    }

    @Test
    public void start() throws Exception {
        // The host's media decoder: a track prepares at once and lasts its chapter's length (8000 two-byte samples a second).
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(
                (int) Math.max(1000, (new File(String.valueOf(org.robolectric.util.ReflectionHelpers.getField(source, "dataSource"))).length() - 44) / 16), 0));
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
        }
        print();
        screenshot(new File("target/start/screen.png"));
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

    private void run(String step) {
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
        } else if (step.startsWith("touch:") || step.startsWith("swipe:")) {
            // A finger on the top window at points given in dp: touch:X,Y[,TAPS] taps there (TAPS times
            // in quick succession); swipe:X1,Y1,X2,Y2 drags from one point to the other.
            View top = windows().get(windows().size() - 1);
            float density = top.getResources().getDisplayMetrics().density;
            String[] at = step.substring(6).split(",");
            float x = Float.parseFloat(at[0]) * density;
            float y = Float.parseFloat(at[1]) * density;
            if (step.startsWith("touch:")) {
                for (int i = 0; i < (at.length > 2 ? Integer.parseInt(at[2]) : 1); i++) {
                    touch(top, MotionEvent.ACTION_DOWN, x, y);
                    touch(top, MotionEvent.ACTION_UP, x, y);
                    ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
                }
            } else {
                float x2 = Float.parseFloat(at[2]) * density;
                float y2 = Float.parseFloat(at[3]) * density;
                touch(top, MotionEvent.ACTION_DOWN, x, y);
                touch(top, MotionEvent.ACTION_MOVE, (x + x2) / 2, (y + y2) / 2);
                touch(top, MotionEvent.ACTION_UP, x2, y2);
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
