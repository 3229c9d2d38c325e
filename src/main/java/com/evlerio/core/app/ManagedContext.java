package com.evlerio.core.app;

import android.content.Context;
import android.content.ContextWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The view context of a window: it wraps the window's context, keeps the features registered on it
 * and is found again from any context of that window by from(Context).
 */
public class ManagedContext extends ViewContext {
    private static final Map<Context, WeakReference<ManagedContext>> sContexts = new WeakHashMap<>();
    private final ArrayList<Feature> mFeatures = new ArrayList<>();

    public ManagedContext(Context base) {
        super(base, base.getTheme());
        sContexts.put(base, new WeakReference<>(this));
    }

    public static ManagedContext from(Context context) {
        while (context != null) {
            if (context instanceof ManagedContext) {
                return (ManagedContext) context;
            }
            WeakReference<ManagedContext> managed = sContexts.get(context);
            if (managed != null && managed.get() != null) {
                return managed.get();
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }

    public void registerFeature(Feature feature) {
        mFeatures.add(0, feature);
    }

    public void unregisterFeature(Feature feature) {
        mFeatures.remove(feature);
    }

    @Override
    public <T> T queryFeature(Class<T> featureClass) {
        for (Feature feature : mFeatures) {
            if (featureClass.isInstance(feature)) {
                return featureClass.cast(feature);
            }
        }
        return null;
    }
}
