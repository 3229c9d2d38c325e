package com.evlerio.core.app;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

/**
 * A context for views and page controllers that also answers for the features registered on it.
 */
public abstract class ViewContext extends ContextThemeWrapper {
    protected ViewContext(Context base, Resources.Theme theme) {
        super(base, theme);
    }

    public abstract <T> T queryFeature(Class<T> featureClass);
}
