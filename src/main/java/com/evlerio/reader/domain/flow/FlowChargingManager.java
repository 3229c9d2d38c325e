package com.evlerio.reader.domain.flow;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlerio.reader.DkApp;
import com.evlerio.reader.ui.general.FileTransferPrompter;

/**
 * Whether transfers on mobile data (which the carrier charges) ask first, and the choice the user
 * made when asked; both kept in preferences.
 */
public class FlowChargingManager {
    private static final FlowChargingManager sInstance = new FlowChargingManager();
    private static final String PREFS = "flow_charging";

    /** The prompt setting. */
    public static class Settings {
        public boolean promptEnabled;
        public FileTransferPrompter.FlowChargingTransferChoice choice;
    }

    private FlowChargingManager() {
    }

    public static FlowChargingManager get() {
        return sInstance;
    }

    private SharedPreferences prefs() {
        return DkApp.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The prompt is on until the user chooses how transfers go. */
    public Settings getSettings() {
        Settings settings = new Settings();
        settings.choice = FileTransferPrompter.FlowChargingTransferChoice.valueOf(prefs().getString("choice", "Default"));
        settings.promptEnabled = settings.choice == FileTransferPrompter.FlowChargingTransferChoice.Default;
        return settings;
    }

    public void setChoice(FileTransferPrompter.FlowChargingTransferChoice choice) {
        prefs().edit().putString("choice", choice.name()).apply();
    }
}
