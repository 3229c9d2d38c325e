package com.evlerio.reader.ui.welcome;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evlerio.reader.ReaderEnv;
import com.evlerio.reader.ui.general.DkTextView;
import com.evlerio.reader.ui.welcome.DkTipManager.UserInput;
import com.evlerio.res.Drawables;

import java.util.HashMap;

public class GuideTipController implements GuideTipHandler {
    private final Context context;
    private final UserInput[] guideInputs = {UserInput.CREATE_BOOK_CATEGORY, UserInput.DO_BOOK_MARK,
            UserInput.SHOW_BOOK_NAVIGATION, UserInput.SEEK_READING_BRIGHTNESS,
            UserInput.READING_SHOW_OPTION, UserInput.READING_FAST_OPERATION,
            UserInput.READING_SHOW_CARTOON};
    private final GuideTipStore tipStore = new GuideTipStore();
    private final HashMap<UserInput, UserInput> gestureToTipMap;
    GuideTipView currentTipView = null;

    public GuideTipController(final Context context) {
        this.gestureToTipMap = new HashMap<>();
        this.context = context;
        this.gestureToTipMap.put(UserInput.DO_BOOK_MARK_GESTURE_START, UserInput.DO_BOOK_MARK);
        this.gestureToTipMap.put(UserInput.SHOW_BOOK_NAVIGATION_GESTURE, UserInput.SHOW_BOOK_NAVIGATION);
        this.gestureToTipMap.put(UserInput.SEEK_READING_BRIGHTNESS_GESTURE, UserInput.SEEK_READING_BRIGHTNESS);
        this.gestureToTipMap.put(UserInput.READING_FAST_OPERATION_GESTURE, UserInput.READING_FAST_OPERATION);
        this.gestureToTipMap.put(UserInput.READING_SHOW_CARTOON_GESTURE, UserInput.READING_SHOW_CARTOON);
    }

    @Override
    public boolean handleInput(final Context context, final UserInput userInput) {
        boolean handled = false;
        if (this.isGuideInput(userInput)) {
            handled = !this.tipStore.isShown(userInput);
        } else if (this.gestureToTipMap.get(userInput) != null) {
            this.markTipShown(this.gestureToTipMap.get(userInput));
        } else if (userInput == UserInput.RESTORE_ALL_GUIDES) {
            this.restoreAllGuides();
        }
        return handled;
    }

    @Override
    public View showTipIfNeeded(final ViewGroup viewGroup, final UserInput userInput) {
        final GuideTipView noTipView = null;
        View view;
        if (this.currentTipView != null) {
            view = noTipView;
        } else if (!this.isGuideInput(userInput)) {
            view = noTipView;
        } else if (this.tipStore.isShown(userInput)) {
            view = noTipView;
        } else if (ReaderEnv.get().getBookOpenTimes() <= 5) {
            view = noTipView;
        } else {
            this.tipStore.setShown(userInput, true);
            (this.currentTipView = this.createTipView(this.tipStore.getText(this.context, userInput), this.tipStore.getIcon(this.context, userInput), new TipDismissTask(this, viewGroup))).setOnTouchListener(new TipTouchListener(this));
            this.currentTipView.setOnKeyListener(new TipKeyListener(this));
            viewGroup.addView(this.currentTipView, new FrameLayout.LayoutParams(-1, -1));
            this.currentTipView.dismissAfter(5000L);
            view = this.currentTipView;
        }
        return view;
    }

    private boolean isGuideInput(final UserInput userInput) {
        boolean found = false;
        for (final UserInput guideInput : this.guideInputs) {
            if (userInput == guideInput) {
                found = true;
                break;
            }
        }
        return found;
    }

    private void markTipShown(final UserInput userInput) {
        this.tipStore.setShown(userInput, true);
    }

    private void restoreAllGuides() {
        this.tipStore.reset(this.guideInputs);
    }

    private GuideTipView createTipView(final String text, final Drawable drawable, final Runnable runnable) {
        final TextView textView = new DkTextView(this.context);
        textView.setText(text);
        textView.setTextColor(-1);
        textView.setGravity(17);
        textView.setTextSize(2, 18.0f);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setBackgroundResource(Drawables.general__shared__guide_tips_bg);
        final int round = Math.round(textView.getTextSize());
        textView.setPadding(round, round, round, round);
        final GuideTipView guideTipView = new GuideTipView(this.context, runnable);
        guideTipView.addView(textView, new FrameLayout.LayoutParams(-2, -2, 17));
        return guideTipView;
    }
}
