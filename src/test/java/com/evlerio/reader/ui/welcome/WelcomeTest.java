package com.evlerio.reader.ui.welcome;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.reader.DkApp;
import com.evlerio.reader.DkMainActivity;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.ui.welcome.DkTipManager.UserInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static DkMainActivity launch() {
        DkMainActivity activity = Robolectric.buildActivity(DkMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Dialog consentDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof WebAccessDialog && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void networkConsentIsAskedAtLaunchUntilRemembered() {
        launch();
        assertNull(consentDialog());

        DkApp.get().getSharedPreferences("app", Context.MODE_PRIVATE).edit().putBoolean("cta_mode", true).commit();
        launch();
        Dialog dialog = consentDialog();
        // Agreed with "don't show again" unchecked: asked again at the next launch.
        ((CheckBox) find(dialog.getWindow().getDecorView(), "Don't show again")).setChecked(false);
        find(dialog.getWindow().getDecorView(), "Agree").performClick();
        assertFalse(dialog.isShowing());
        assertFalse(DkApp.get().isWebAccessConfirmed());
        DkMainActivity activity = launch();
        dialog = consentDialog();
        find(dialog.getWindow().getDecorView(), "Agree").performClick();
        assertFalse(activity.isFinishing());
        assertTrue(DkApp.get().isWebAccessConfirmed());
        launch();
        assertFalse(ShadowDialog.getLatestDialog() instanceof WebAccessDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusingNetworkAccessClosesTheApp() {
        DkApp.get().getSharedPreferences("app", Context.MODE_PRIVATE).edit().putBoolean("cta_mode", true).commit();
        DkMainActivity activity = launch();
        find(consentDialog().getWindow().getDecorView(), "Not now").performClick();
        assertTrue(activity.isFinishing());
        assertFalse(DkApp.get().isWebAccessConfirmed());
    }

    @Test
    public void aGuideTipShowsOnceAndIsDismissedByTouchKeyOrTime() {
        DkMainActivity activity = launch();
        ManagedContext context = ManagedContext.from(activity);
        TipsFeature tips = context.queryFeature(TipsFeature.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        int pages = content.getChildCount();

        // A new reader gets no tips.
        tips.onUserInput(context, UserInput.READING_SHOW_OPTION);
        assertTrue(content.getChildCount() == pages);
        // After a few books, it does.
        for (int i = 0; i < 6; i++) {
            context.queryFeature(ReaderFeature.class).openBook("b-sea-01", null);
        }
        context.queryFeature(ReaderFeature.class).goHome(null);

        tips.onUserInput(context, UserInput.READING_SHOW_OPTION);
        View tip = content.getChildAt(pages);
        assertTrue(tip instanceof GuideTipView && find(tip, "Tap the middle of the page for the options") != null);
        long now = SystemClock.uptimeMillis();
        tip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(content.getChildCount() == pages);
        // Shown once: the same input shows it no more.
        tips.onUserInput(context, UserInput.READING_SHOW_OPTION);
        assertTrue(content.getChildCount() == pages);

        // The gesture the tip teaches was made: its tip is not needed.
        tips.onUserInput(context, UserInput.DO_BOOK_MARK_GESTURE_START);
        tips.onUserInput(context, UserInput.DO_BOOK_MARK);
        assertTrue(content.getChildCount() == pages);

        tips.onUserInput(context, UserInput.SHOW_BOOK_NAVIGATION);
        ShadowLooper.idleMainLooper();
        activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(content.getChildCount() == pages);

        // Reset, the tips show again; left alone, one goes after a while.
        tips.onUserInput(context, UserInput.RESTORE_ALL_GUIDES);
        tips.onUserInput(context, UserInput.DO_BOOK_MARK);
        assertTrue(content.getChildAt(pages) instanceof GuideTipView);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(content.getChildCount() == pages);
    }
}
