package com.evlerio.reader.domain.statistics.autolog.core;

import android.app.Activity;

import com.evlerio.core.app.ManagedApp;
import com.evlerio.core.app.ManagedContext;
import com.evlerio.core.app.ViewContext;

/**
 * The application as a view context: it answers for the features of its top window, so that the
 * auto logger sees the reading feature of the window where a book is open.
 */
public class AppViewContext extends ViewContext {
    private final ManagedApp mApp;

    public AppViewContext(ManagedApp app) {
        super(app, app.getTheme());
        mApp = app;
    }

    @Override
    public <T> T queryFeature(Class<T> featureClass) {
        Activity top = mApp.getTopActivity();
        ManagedContext context = top == null ? null : ManagedContext.from(top);
        return context == null ? null : context.queryFeature(featureClass);
    }
}
