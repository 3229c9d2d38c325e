package com.evlerio.reader;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.evlerio.core.app.ManagedApp;
import com.evlerio.core.sys.monitor.ActivityMonitor;
import com.evlerio.reader.common.comic.ComicSdk;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.audio.AudioPlayer;
import com.evlerio.reader.domain.bookshelf.CloudDriveBookManager;
import com.evlerio.reader.domain.bookshelf.BookshelfManager3;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.domain.bookshelf.BookshelfSyncManager;
import com.evlerio.reader.domain.cloud.CloudManager;
import com.evlerio.reader.domain.cloud.DkCloudStorage;
import com.evlerio.reader.domain.cloud.DkSharedStorageManager;
import com.evlerio.reader.domain.cloud.DkUserPurchasedBooksManager;
import com.evlerio.reader.domain.cloud.PersonalPrefs;
import com.evlerio.reader.domain.cloud.UserPrivilegeManager;
import com.evlerio.reader.domain.cloud.push.PushManager;
import com.evlerio.reader.domain.social.message.DkMessagesManager;
import com.evlerio.reader.domain.statistics.autolog.core.AppViewContext;
import com.evlerio.reader.domain.statistics.autolog.core.AutoLogger;
import com.evlerio.reader.domain.store.StoreManager;
import com.evlerio.reader.qingting.QingTingSdk;
import com.evlerio.reader.ui.general.web.RunningStateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The application and the app's singleton.
 */
public class DkApp extends ManagedApp {
    private static final String PREFS_NAME = "app";
    private static final String PREF_CTA_MODE = "cta_mode";
    private static final String PREF_CAMERA_CONFIRMED = "camera_permission_confirmed";
    private static final String PREF_SMS_CONFIRMED = "sms_permission_confirmed";
    private static final String PREF_WEB_ACCESS_CONFIRMED = "web_access_confirmed";
    private static DkApp sApp = null;
    private final List<Runnable> mPreReadyTasks = new ArrayList<>();
    private boolean mReady = false;

    public static DkApp get() {
        return sApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
        ActivityMonitor.start();
        // Each part starts its singletons here, before the app reports ready.
        AccountManager.start(this);
        PersonalPrefs.start(this);
        DkSharedStorageManager.start(this);
        DkCloudStorage.start(this);
        CloudManager.initialize(this, AccountManager.get());
        DkUserPurchasedBooksManager.start(AccountManager.get());
        UserPrivilegeManager.start(AccountManager.get());
        PushManager.start();
        DkMessagesManager.start(this, AccountManager.get());
        BookshelfManager.start(this);
        BookshelfSyncManager.install(this);
        CloudDriveBookManager.start(this);
        BookshelfManager3.start(this);
        AudioPlayer.init(this);
        addOnRunningStateChangedListener(new RunningStateListener());
        AutoLogger.install(new AppViewContext(this));
        StoreManager.init(this, AccountManager.get());
        QingTingSdk.init(this, AccountManager.get());
        ComicSdk.init(this);
        onReady();
    }

    public Class<? extends Activity> getMainActivityClass() {
        return DkMainActivity.class;
    }

    /**
     * Runs the task once the app is ready (at once when it already is), on the main thread.
     */
    public void runPreReady(Runnable task) {
        if (mReady) {
            task.run();
        } else {
            mPreReadyTasks.add(task);
        }
    }

    private void onReady() {
        mReady = true;
        for (Runnable task : mPreReadyTasks) {
            task.run();
        }
        mPreReadyTasks.clear();
    }

    /**
     * In CTA mode the user consents in the app before camera or SMS use; set in the app's preferences.
     */
    public boolean inCtaMode() {
        return getPrefs().getBoolean(PREF_CTA_MODE, false);
    }

    /**
     * This build is the standard edition, not the community one.
     */
    public boolean forCommunity() {
        return false;
    }

    public boolean isCameraPermissionConfirmed() {
        return getPrefs().getBoolean(PREF_CAMERA_CONFIRMED, false);
    }

    public void setCameraPermissionConfirmed() {
        getPrefs().edit().putBoolean(PREF_CAMERA_CONFIRMED, true).apply();
    }

    public boolean isSmsPermissionConfirmed() {
        return getPrefs().getBoolean(PREF_SMS_CONFIRMED, false);
    }

    public void setSmsPermissionConfirmed() {
        getPrefs().edit().putBoolean(PREF_SMS_CONFIRMED, true).apply();
    }

    public void setWebAccessConfirmed(boolean confirmed) {
        getPrefs().edit().putBoolean(PREF_WEB_ACCESS_CONFIRMED, confirmed).apply();
    }

    /** Whether the user allowed network access and asked not to be asked again. */
    public boolean isWebAccessConfirmed() {
        return getPrefs().getBoolean(PREF_WEB_ACCESS_CONFIRMED, false);
    }

    private SharedPreferences getPrefs() {
        return getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
