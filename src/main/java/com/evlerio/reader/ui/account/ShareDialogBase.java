/*
 * Base page for sharing to a third-party platform. It holds the share fields, the current web
 * session and the result callback, and shows a cancelable progress dialog while work runs.
 * startShare shows progress and then calls the subclass's performShare when the target ends in
 * weibo or any field is empty; otherwise it shares directly with the cover image. Every place that
 * reports a result through the callback clears it afterwards, so later events fall back to a toast
 * or to nothing.
 */
package com.evlerio.reader.ui.account;

import android.text.TextUtils;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.ui.general.ProgressDialog;
import com.evlerio.reader.ui.general.ReaderPage;
import com.evlerio.resources.Strings;

public abstract class ShareDialogBase extends ReaderPage {

    protected WebSession session;
    protected String platform;
    protected String shareContent;
    protected String title;
    protected String summary;
    protected String coverUri;
    protected ShareResultCallback callback;
    protected boolean cancelled = false;
    protected boolean useBookSummary = false;

    private ProgressDialog progressDialog;

    public ShareDialogBase(ViewContext viewContext, String shareTo, String content, String title_, String summary_, String coverUri_, boolean byBookSummary, ShareResultCallback shareCallback) {
        super(viewContext);

        this.platform = shareTo;
        this.shareContent = content;
        this.title = title_;
        this.summary = summary_;
        this.coverUri = coverUri_;
        this.useBookSummary = byBookSummary;
        this.callback = shareCallback;
    }

    @Override
    protected boolean onRequestDetach(Controller view) {
        // The whole page detaches only once no popups remain open above it, and the request is
        // reported as handled either way.
        if (super.onRequestDetach(view)) {
            if (getPopupCount() < 1) {
                requestDetach();
            }
        }
        return true;
    }

    @Override
    protected void onActivityResumed() {
        super.onActivityResumed();
        // Any callback still set when the activity resumes is reported as a success and cleared,
        // and the page then detaches in every case.
        if (this.callback != null) {
            this.callback.onSucceeded(getString(Strings.share_succeed));
            this.callback = null;
        }
        requestDetach();
    }

    protected void startShare() {
        showProgress();
        // Share directly only when nothing is missing and the target is not Weibo
        if (this.platform.endsWith("weibo") || TextUtils.isEmpty(this.title) || TextUtils.isEmpty(this.summary) || TextUtils.isEmpty(this.coverUri) || TextUtils.isEmpty(this.shareContent)) {
            performShare();
        } else {
            shareWithCover();
        }
    }

    protected abstract void performShare();

    protected void shareWithCover() {
        // A single space is passed when no cover is set, and shareWithImage trims it to an empty
        // URL.
        shareWithImage(!TextUtils.isEmpty(this.coverUri) ? this.coverUri : " ", new WeChatShareCallback(this));
    }

    protected void shareWithImage(String imageUrl, ShareImageCallback imgCallback) {
        ShareDialog imageDialog = new ShareDialog(getActivity(), this.shareContent, imageUrl.trim(), null);
        imageDialog.prepareImage(imgCallback);
        // Keeping the image session lets ShareSessionCancelListener close it if the progress
        // dialog is cancelled.
        this.session = imageDialog.imageSession;
    }

    protected void showProgress() {
        // Created once on first use and reused after that; the back key cancels it, but touches
        // outside do not.
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(getActivity());
            this.progressDialog.setCancelOnBack(true);
            this.progressDialog.setCancelOnTouchOutside(false);
            this.progressDialog.setMessage(getActivity().getString(Strings.general__shared__hard_working));
        }
        if (!this.progressDialog.isShowing()) {
            this.progressDialog.open(new ShareSessionCancelListener(this));
        }
    }

    protected void hideProgress() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }
}
