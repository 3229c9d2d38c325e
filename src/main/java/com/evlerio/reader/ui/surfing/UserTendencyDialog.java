/*
 * Dialog in which the user picks reading categories; it stores the picks in PersonalPrefs as a
 * gender and a channel JSON and logs each step to Statistics. Five TendencyOptionView rows share
 * selectedKeys, and each tap toggles one key and calls applySelection without finishing, so the
 * prefs follow every tap. Confirm calls applySelection with finish set, which logs and fades the
 * dialog out, while back clears the prefs instead. Both exits end in DismissRunnable, which runs
 * finishCallback.
 */
package com.evlerio.reader.ui.surfing;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.evlerio.core.app.ManagedApp;
import com.evlerio.core.app.RunningStateListener;
import com.evlerio.core.ui.ViewUtils;
import com.evlerio.core.ui.BaseDialog;
import com.evlerio.reader.DkApp;
import com.evlerio.reader.domain.cloud.CategoryKeys;
import com.evlerio.reader.domain.cloud.PersonalPrefs;
import com.evlerio.reader.domain.statistics.Statistics;
import com.evlerio.res.Drawables;
import com.evlerio.res.Ids;
import com.evlerio.res.Layouts;
import com.evlerio.res.Strings;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class UserTendencyDialog extends BaseDialog implements RunningStateListener {
    /**
     * Made unclickable by ConfirmClickListener on the first tap.
     */
    final View confirmView;
    /**
     * Run after the fade-out dismisses the dialog; may be null.
     */
    final Runnable finishCallback;
    /**
     * Keys currently checked, changed in place by the option rows.
     */
    Set<String> selectedKeys;
    /**
     * Labels appended as options are checked; sent with each Statistics log.
     */
    String selectedLabels;
    final TendencyOptionView maleOption;
    final TendencyOptionView femaleOption;
    final TendencyOptionView pubOption;
    final TendencyOptionView comicOption;
    final TendencyOptionView audioOption;

    public UserTendencyDialog(Context context, Runnable runnable) {
        super(context);
        this.selectedKeys = new HashSet<>();
        this.selectedLabels = "";
        setContentView(Layouts.general__choose_user_tendency_view);
        String string = context.getString(Strings.welcome__choose_user_tendency_view__male);
        String description = context.getString(Strings.welcome__choose_user_tendency_view__male_desc);
        this.maleOption = new TendencyOptionView(this, context, Drawables.general__choose_user_tendency_view__male, string, description);
        this.maleOption.setOnClickListener(new MaleClickListener(this));
        string = context.getString(Strings.welcome__choose_user_tendency_view__female);
        description = context.getString(Strings.welcome__choose_user_tendency_view__female_desc);
        this.femaleOption = new TendencyOptionView(this, context, Drawables.general__choose_user_tendency_view__female, string, description);
        this.femaleOption.setOnClickListener(new FemaleClickListener(this));
        String title = context.getString(Strings.welcome__choose_user_tendency_view__pub);
        description = context.getString(Strings.welcome__choose_user_tendency_view__pub_desc);
        this.pubOption = new TendencyOptionView(this, context, Drawables.general__choose_user_tendency_view__pub, title, description);
        this.pubOption.setOnClickListener(new PubClickListener(this));
        title = context.getString(Strings.welcome__choose_user_tendency_view__comic);
        description = context.getString(Strings.welcome__choose_user_tendency_view__comic_desc);
        this.comicOption = new TendencyOptionView(this, context, Drawables.general__choose_user_tendency_view__comic, title, description);
        this.comicOption.setOnClickListener(new ComicClickListener(this));
        title = context.getString(Strings.welcome__choose_user_tendency_view__audio);
        description = context.getString(Strings.welcome__choose_user_tendency_view__audio_desc);
        this.audioOption = new TendencyOptionView(this, context, Drawables.general__choose_user_tendency_view__audio, title, description);
        this.audioOption.setOnClickListener(new AudioClickListener(this));
        // Rows are added in this order, not in the order they are built.
        LinearLayout viewGroup = (LinearLayout) findViewById(Ids.general__choose_user_tendency_view__content);
        viewGroup.addView(this.pubOption);
        viewGroup.addView(this.maleOption);
        viewGroup.addView(this.femaleOption);
        viewGroup.addView(this.comicOption);
        viewGroup.addView(this.audioOption);
        this.confirmView = findViewById(Ids.general__choose_user_tendency_view__confirm);
        this.confirmView.setOnClickListener(new ConfirmClickListener(this));
        this.finishCallback = runnable;
        setDimAmount(0.0f);
    }

    @Override
    protected void onShow() {
        super.onShow();
        Statistics.get().logUserTendency("expose", "", "");
        // Registered only while the dialog is shown; onDismiss removes it.
        DkApp.get().addOnRunningStateChangedListener(this);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        DkApp.get().removeOnRunningStateChangedListener(this);
    }

    @Override
    public void onRunningStateChanged(ManagedApp managedApp, ManagedApp.RunningState oldState, ManagedApp.RunningState newState) {
        // Going to the background logs the current selection but leaves the prefs and the dialog
        // as they are.
        if (newState == ManagedApp.RunningState.BACKGROUND) {
            Statistics.get().logUserTendency("home", describeSelection(this.selectedKeys), this.selectedLabels);
        }
    }

    /**
     * Back discards the choice: gender goes back to unspecified, channels are emptied, the event
     * is logged and the dialog fades out; returning true consumes the key.
     */
    @Override
    protected boolean onBack() {
        PersonalPrefs.get().setUserGender(PersonalPrefs.UserGender.UNSPECIFIED.ordinal(), true);
        PersonalPrefs.get().setUserChannels("");
        Statistics.get().logUserTendency("back", describeSelection(this.selectedKeys), this.selectedLabels);
        dismissAnimated();
        return true;
    }

    /**
     * Gender is MALE for boy fiction alone, FEMALE for girl fiction alone, and UNSPECIFIED for
     * both or neither. Each chosen category adds its own key mapped to 1, so {comic, boyFiction}
     * gives MALE and an object with keys "4" and "2". An empty set stores an empty channel string.
     */
    final void applySelection(Set<String> set, boolean finish) {
        String str = "";
        PersonalPrefs.UserGender userGender = PersonalPrefs.UserGender.UNSPECIFIED;
        String channels = "";
        if (!set.isEmpty()) {
            // If building the JSON throws, channels stays empty while any gender already chosen is
            // kept.
            try {
                JSONObject jSONObject = new JSONObject();
                if (set.contains(CategoryKeys.publication)) {
                    str = str + "";
                    jSONObject.put("1", 1);
                }
                if (set.contains(CategoryKeys.audio)) {
                    str = str + "";
                    jSONObject.put("6", 1);
                }
                if (set.contains(CategoryKeys.comic)) {
                    str = str + "";
                    jSONObject.put("4", 1);
                }
                if (set.contains(CategoryKeys.boyFiction)) {
                    userGender = PersonalPrefs.UserGender.MALE;
                    str = str + "";
                    jSONObject.put("2", 1);
                }
                if (set.contains(CategoryKeys.girlFiction)) {
                    userGender = PersonalPrefs.UserGender.FEMALE;
                    str = str + "";
                    jSONObject.put("3", 1);
                }
                // Picking both fiction kinds cancels the gender set by the two checks above.
                if (set.contains(CategoryKeys.boyFiction) && set.contains(CategoryKeys.girlFiction)) {
                    userGender = PersonalPrefs.UserGender.UNSPECIFIED;
                }
                channels = jSONObject.toString();
            } catch (Throwable th) {
            }
        }
        // Both prefs are written on every call, including unfinished toggles; finish is passed as
        // the second argument to setUserGender.
        PersonalPrefs.get().setUserGender(userGender.ordinal(), finish);
        PersonalPrefs.get().setUserChannels(channels);
        if (finish) {
            Statistics.get().logUserTendency("start", str, this.selectedLabels);
            dismissAnimated();
        }
    }

    /**
     * Builds the selection argument for the home and back logs from the categories present in set.
     */
    private String describeSelection(Set<String> set) {
        String str = "";
        if (set.contains(CategoryKeys.publication)) {
            str = str + "";
        }
        if (set.contains(CategoryKeys.comic)) {
            str = str + "";
        }
        if (set.contains(CategoryKeys.boyFiction)) {
            str = str + "";
        }
        if (set.contains(CategoryKeys.girlFiction)) {
            str = str + "";
        }
        return set.contains(CategoryKeys.audio) ? str + "" : str;
    }

    /**
     * Fades the content view from opaque to clear over 200 ms, then runs DismissRunnable; if the
     * dialog is not showing nothing happens, so finishCallback is not run from here.
     */
    private void dismissAnimated() {
        if (isShowing()) {
            ViewUtils.animateAlpha(getContentView(), 1.0f, 0.0f, 200, true, new DismissRunnable(this));
        }
    }
}
