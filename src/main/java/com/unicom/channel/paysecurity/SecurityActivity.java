/*
 * Acts as a host activity that, once PayAPI reports it is initialised, loads an inner activity
 * object through SubUtils and forwards lifecycle, key, touch and result callbacks to it by method
 * name. For the result, back, key and touch callbacks, a Boolean true from the inner method marks
 * the event as handled and skips the default Activity behaviour, while null or false falls through
 * to super. If PayAPI is not yet initialised, onCreate starts initialisation and polls until it is
 * done. If check then passes, it launches the plugin SecurityActivity with the payer id and
 * finishes itself.
 */
package com.unicom.channel.paysecurity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.unicom.channel.PayAPI;

import java.util.Timer;
import java.util.TimerTask;

/**
 *
 *将 activity 的生命周期和输入事件转发给通过 SubUtils 加载的内部 activity
 */
public class SecurityActivity extends Activity {
    /**
     * Intent extra that selects which inner activity to load; a missing extra gives 0.
     */
    private final static String DATA_ACTIVITYID = "activity_id";
    private SubUtils mSubUtils = new SubUtils();
    /**
     * Inner activity from loadLocalActivity; it stays null until onCreate loads it, and while it
     * is null every forwarded call returns null, so callbacks fall through to super.
     */
    Object mLocalActivity;
    /**
     * Created only when onCreate finds PayAPI not yet initialised; onDestroy cancels it if
     * present.
     */
    private Timer mTimer;

    /**
     * Invokes the named method on the inner activity with the given parameter types and arguments,
     * or returns null without calling anything if none is loaded.
     */
    final Object callLocalMethod(String str, Class<?>[] clsArr, Object[] objArr) {
        return mLocalActivity == null ? null : mSubUtils.callInnerMethod(mLocalActivity, str, clsArr, objArr);
    }

    public Object loadLocalActivity(Activity activity, int i) {
        // The id is boxed but declared as Integer.TYPE, so the reflective lookup matches a
        // signature of (Activity, int).
        return mSubUtils.callInnerMethod("loadLocalActivity", new Class[]{Activity.class, Integer.TYPE}, new Object[]{activity, Integer.valueOf(i)});
    }

    /**
     * A result that this activity's child returns goes to the inner activity first.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PayAPI.getInstances().isInit()) {
            Object callLocalMethod = callLocalMethod("onActivityResult", new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Intent.class}, new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2), intent});
            // The cast expects the inner method to return a Boolean; only true stops the call to
            // super.
            if (callLocalMethod != null && ((Boolean) callLocalMethod).booleanValue()) {
                return;
            }
        }
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public void onBackPressed() {
        if (PayAPI.getInstances().isInit()) {
            Object callLocalMethod = callLocalMethod("onBackPressed", new Class[]{Context.class}, new Object[]{this});
            if (callLocalMethod != null && ((Boolean) callLocalMethod).booleanValue()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (PayAPI.getInstances().isInit()) {
            // Example: an intent without activity_id loads id 0, and if SubUtils returns null for
            // it the host finishes at once.
            this.mLocalActivity = loadLocalActivity(this, getIntent().getIntExtra(DATA_ACTIVITYID, 0));
            if (this.mLocalActivity == null) {
                finish();
            } else {
                // The inner onCreate receives the same saved-state bundle, after super.onCreate
                // has run.
                callLocalMethod("onCreate", new Class[]{Context.class, Bundle.class}, new Object[]{this, bundle});
            }
        } else {
            PayAPI.getInstances().initSDK(this);
            //定义一个定时器，每200毫秒执行一次
            mTimer = new Timer();
            // The task runs on the timer's own thread, first after 200 ms and then every 200 ms,
            // until isInit turns true.
            mTimer.schedule(new TimerTask() {
                public void run() {
                    if (PayAPI.getInstances().isInit()) {
                        //停止定时器，别一直执行
                        cancel();
                        // Cancelling the timer as well as the task ends the timer's thread, so no
                        // further polls run.
                        mTimer.cancel();
                        // If check fails, polling has already stopped and this activity simply
                        // stays open.
                        if (PayAPI.getInstances().check()) {
                            try {
                                // Class.forName throws rather than returning null, so a missing
                                // class goes to the catch below and is only printed.
                                Class<?> cls = Class.forName("com.unicom.uniplugin.paysecurity.SecurityActivity");
                                if (cls != null) {
                                    //使用 intent 启动另外一个 activity
                                    Intent intent = new Intent(SecurityActivity.this, cls);
                                    // SINGLE_TOP with CLEAR_TOP reuses an existing instance of the
                                    // target activity and clears activities above it, instead of
                                    // stacking a new copy.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("activity_id", PayAPI.ACTIVITY_PAYER);
                                    // The 300 ms sleep happens on the timer thread, not the UI
                                    // thread.
                                    Thread.sleep(300);
                                    startActivity(intent);
                                }
                            } catch (ClassNotFoundException e2) {
                                e2.printStackTrace();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // Runs after any launch attempt, even a failed one, so the host closes
                            // whenever check passed.
                            finish();
                        }
                    }
                }
            }, 200, 200);
        }
    }

    @Override
    public void onDestroy() {
        // Stops a poll that is still pending so it cannot launch the plugin or call finish after
        // this activity is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Teardown callbacks forward before calling super, while onCreate, onStart and onResume
        // call super first, so the inner object runs while the host is still set up.
        if (PayAPI.getInstances().isInit()) {
            callLocalMethod("onDestroy", new Class[]{Context.class}, new Object[]{this});
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (PayAPI.getInstances().isInit()) {
            // A true result reports the key as consumed and returns true without the default
            // Activity handling.
            Object callLocalMethod = callLocalMethod("onKeyDown", new Class[]{Context.class, Integer.TYPE, KeyEvent.class}, new Object[]{this, Integer.valueOf(i), keyEvent});
            if (callLocalMethod != null && ((Boolean) callLocalMethod).booleanValue()) {
                return true;
            }
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public boolean onKeyLongPress(int i, KeyEvent keyEvent) {
        if (PayAPI.getInstances().isInit()) {
            Object callLocalMethod = callLocalMethod("onKeyLongPress", new Class[]{Context.class, Integer.TYPE, KeyEvent.class}, new Object[]{this, Integer.valueOf(i), keyEvent});
            if (callLocalMethod != null && ((Boolean) callLocalMethod).booleanValue()) {
                return true;
            }
        }
        return super.onKeyLongPress(i, keyEvent);
    }

    @Override
    public boolean onKeyUp(int i, KeyEvent keyEvent) {
        if (PayAPI.getInstances().isInit()) {
            Object callLocalMethod = callLocalMethod("onKeyUp", new Class[]{Context.class, Integer.TYPE, KeyEvent.class}, new Object[]{this, Integer.valueOf(i), keyEvent});
            if (callLocalMethod != null && ((Boolean) callLocalMethod).booleanValue()) {
                return true;
            }
        }
        return super.onKeyUp(i, keyEvent);
    }

    @Override
    public void onPause() {
        if (PayAPI.getInstances().isInit()) {
            callLocalMethod("onPause", new Class[]{Context.class}, new Object[]{this});
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PayAPI.getInstances().isInit()) {
            callLocalMethod("onResume", new Class[]{Context.class}, new Object[]{this});
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (PayAPI.getInstances().isInit()) {
            callLocalMethod("onStart", new Class[]{Context.class}, new Object[]{this});
        }
    }

    @Override
    public void onStop() {
        if (PayAPI.getInstances().isInit()) {
            callLocalMethod("onStop", new Class[]{Context.class}, new Object[]{this});
        }
        super.onStop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (PayAPI.getInstances().isInit()) {
            // Same rule as the key callbacks: only a Boolean true from the inner method bypasses
            // the default touch handling.
            Object callLocalMethod = callLocalMethod("onTouchEvent", new Class[]{Context.class, MotionEvent.class}, new Object[]{this, motionEvent});
            if (callLocalMethod != null && ((Boolean) callLocalMethod).booleanValue()) {
                return true;
            }
        }
        return super.onTouchEvent(motionEvent);
    }
}
