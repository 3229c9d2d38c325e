package com.evlerio.reader.ui.general;

import android.app.Activity;

import com.evlerio.core.app.ActivityLifecycleListener;
import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ManagedApp;
import com.evlerio.core.app.ViewContext;

/**
 * A page of the reader: it holds its popups as sub-controllers and hears when its activity resumes
 * while it is attached.
 */
public class ReaderPage extends Controller {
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
        ((ManagedApp) getContext().getApplicationContext()).addActivityLifecycleMonitor(mResumeListener);
    }

    @Override
    protected void onDetachFromStub() {
        ((ManagedApp) getContext().getApplicationContext()).removeActivityLifecycleMonitor(mResumeListener);
        super.onDetachFromStub();
    }

    private static class ResumeListener implements ActivityLifecycleListener {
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
    }
}
