package com.evlerio.core.app;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.evlerio.core.sys.ValueSetter;

import java.util.ArrayList;
import java.util.List;

/**
 * The controller of a page or a part of one: it owns a content view, is attached to and detached from
 * the container (its stub) that shows that view, becomes active while it is in front, takes back
 * presses and holds sub-controllers.
 */
public class Controller {
    private final ViewContext mContext;
    private View mContentView = null;
    private Controller mParent = null;
    private final ArrayList<Controller> mSubControllers = new ArrayList<>();
    private final ArrayList<Runnable> mBeforeDetach = new ArrayList<>();
    private boolean mAttached = false;
    private boolean mActive = false;
    private boolean mActivated = false;

    public Controller(ViewContext context) {
        mContext = context;
    }

    public ViewContext getContext() {
        return mContext;
    }

    public Activity getActivity() {
        Context context = mContext;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public Resources getResources() {
        return mContext.getResources();
    }

    public String getString(int resId) {
        return mContext.getString(resId);
    }

    public Drawable getDrawable(int resId) {
        return mContext.getDrawable(resId);
    }

    public View getContentView() {
        return mContentView;
    }

    public void setContentView(View view) {
        mContentView = view;
    }

    public void setContentView(int layoutId) {
        setContentView(LayoutInflater.from(mContext).inflate(layoutId, null));
    }

    public <T extends View> T findViewById(int id) {
        return mContentView == null ? null : mContentView.findViewById(id);
    }

    public boolean isAttached() {
        return mAttached;
    }

    public boolean isActive() {
        return mActive;
    }

    public List<Controller> getSubControllers() {
        return mSubControllers;
    }

    /**
     * Adds a sub-controller; it is attached, and made active, with this controller.
     */
    public void addSubController(Controller controller) {
        mSubControllers.add(controller);
        controller.mParent = this;
        if (mAttached) {
            controller.attach();
        }
        if (mActive) {
            controller.activate();
        }
    }

    public void removeSubController(Controller controller) {
        if (mSubControllers.remove(controller)) {
            controller.deactivate();
            controller.detach();
            controller.mParent = null;
        }
    }

    /**
     * Asks the controller that holds this one to take it away.
     */
    public boolean requestDetach() {
        return mParent != null && mParent.onRequestDetach(this);
    }

    /**
     * Goes back as the back key would: this controller first, then its holder takes it away.
     */
    public boolean requestBack() {
        return onBack() || requestDetach();
    }

    /**
     * Runs before this controller is next detached from its stub.
     */
    public void runBeforeDetach(Runnable runnable) {
        mBeforeDetach.add(runnable);
    }

    /**
     * The front sub-controller, then this one, handle back; true when one did.
     */
    protected boolean onBack() {
        for (int i = mSubControllers.size() - 1; i >= 0; --i) {
            if (mSubControllers.get(i).onBack()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets whether the status bar is light while this controller is in front; unset leaves it as it is.
     */
    public void chooseStatusBarStyle(ValueSetter<Boolean> setter) {
    }

    protected boolean onRequestDetach(Controller controller) {
        if (!mSubControllers.contains(controller)) {
            return false;
        }
        removeSubController(controller);
        return true;
    }

    protected void onAttachToStub() {
    }

    protected void onDetachFromStub() {
    }

    protected void onActive(boolean firstTime) {
    }

    public void attach() {
        if (mAttached) {
            return;
        }
        mAttached = true;
        onAttachToStub();
        for (Controller sub : new ArrayList<>(mSubControllers)) {
            sub.attach();
        }
    }

    public void detach() {
        if (!mAttached) {
            return;
        }
        for (Controller sub : new ArrayList<>(mSubControllers)) {
            sub.detach();
        }
        ArrayList<Runnable> runnables = new ArrayList<>(mBeforeDetach);
        mBeforeDetach.clear();
        for (Runnable runnable : runnables) {
            runnable.run();
        }
        mAttached = false;
        onDetachFromStub();
    }

    public void activate() {
        if (mActive) {
            return;
        }
        mActive = true;
        boolean firstTime = !mActivated;
        mActivated = true;
        onActive(firstTime);
        for (Controller sub : new ArrayList<>(mSubControllers)) {
            sub.activate();
        }
    }

    public void deactivate() {
        if (!mActive) {
            return;
        }
        for (Controller sub : new ArrayList<>(mSubControllers)) {
            sub.deactivate();
        }
        mActive = false;
    }
}
