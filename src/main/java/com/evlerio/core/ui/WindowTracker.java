package com.evlerio.core.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the windows (dialogs) that are showing, in the order they opened.
 */
public final class WindowTracker {
    private static final List<Object> sShowingWindows = new ArrayList<>();

    private WindowTracker() {
    }

    static void onWindowShown(Object window) {
        if (!sShowingWindows.contains(window)) {
            sShowingWindows.add(window);
        }
    }

    static void onWindowHidden(Object window) {
        sShowingWindows.remove(window);
    }

    public static Collection<Object> listShowingWindows() {
        return Collections.unmodifiableList(new ArrayList<>(sShowingWindows));
    }
}
