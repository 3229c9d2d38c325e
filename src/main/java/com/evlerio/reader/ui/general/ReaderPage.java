package com.evlerio.reader.ui.general;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.evlerio.core.app.BaseView;
import com.evlerio.core.app.ViewContext;

/**
 * A page of the reader: it holds its popups as sub-controllers and hears when its activity resumes
 * while it is attached.
 */
public class ReaderPage extends BaseView {
    private final ResumeListener mResumeListener = new ResumeListener(this);

    public ReaderPage(ViewContext context) {
        super(context);
    }

    public int getPopupCount() {
        return getSubControllers().size();
    }

    protected void onActivityResumed() {
    }

    @Override
    protected void onAttachToStub() {
        super.onAttachToStub();
        ((Application) getContext().getApplicationContext()).registerActivityLifecycleCallbacks(mResumeListener);
    }

    @Override
    protected void onDetachFromStub() {
        ((Application) getContext().getApplicationContext()).unregisterActivityLifecycleCallbacks(mResumeListener);
        super.onDetachFromStub();
    }

    private static class ResumeListener implements Application.ActivityLifecycleCallbacks {
        final ReaderPage page;

        ResumeListener(ReaderPage page) {
            this.page = page;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (activity == page.getActivity()) {
                page.onActivityResumed();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
