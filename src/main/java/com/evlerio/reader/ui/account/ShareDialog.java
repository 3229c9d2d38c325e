package com.evlerio.reader.ui.account;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.evlerio.core.sys.TaskRunner;
import com.evlerio.reader.ReaderEnv;
import com.evlerio.reader.ReaderEnv.PrivatePref;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.SignInServiceConfig;
import com.evlerio.reader.ui.general.BaseDialog;
import com.evlerio.reader.ui.general.DkToast;
import com.evlerio.reader.ui.general.ProgressDialog;
import com.evlerio.resources.Ids;
import com.evlerio.resources.Layouts;
import com.evlerio.resources.Strings;
import com.sina.weibo.WeiboSharer;

/**
 * The base of the dialogs that share to another service (Weibo): the share text and image above
 * a "share with note" choice, a confirm and a cancel button, and a progress popup while the share
 * is sent. Subclasses put their views into the content frame (initViews), call initDialog() last
 * in their constructor and may hand over the image themselves (prepareImage). The callback hears
 * the result once; a dialog closed without a share reports it cancelled.
 */
public class ShareDialog extends BaseDialog implements BitmapCallback, ShareImageCallback, WeiboSharer.ShareListener {
    /** What is shared: the link and the image the share was made with. */
    static final class ShareInfo {
        final String content;
        final String imageUrl;

        ShareInfo(String content, String imageUrl) {
            this.content = content;
            this.imageUrl = imageUrl;
        }
    }

    private final Activity activity;
    final ShareInfo shareInfo;
    protected String imageUrl;
    protected ShareResultCallback callback;
    protected final WeiboSharer sharer = new WeiboSharer();
    protected final ProgressDialog popup;
    protected View inputView;
    protected EditText reasonEdit;
    protected View confirmButton;
    protected boolean sharing = false;
    boolean loadingBitmap = false;
    WebSession imageSession = null;
    private ShareImageCallback imageCallback;

    public ShareDialog(Activity activity, String content, String shareUri, ShareResultCallback callback) {
        super(activity);
        this.activity = activity;
        this.shareInfo = new ShareInfo(content, shareUri);
        this.imageUrl = shareUri;
        this.callback = callback;
        this.popup = new ProgressDialog(activity);
        this.popup.setMessage(activity.getString(Strings.general__shared__hard_working));
        this.popup.setCancelOnBack(true);
        this.popup.setCancelOnTouchOutside(false);
    }

    public Activity getActivity() {
        return activity;
    }

    protected void initDialog() {
        setContentView(Layouts.account__third_share_view);
        View root = getContentView();
        confirmButton = root.findViewById(Ids.account__third_share_view__confirm);
        confirmButton.setOnClickListener(new ActionClickListener(this));
        root.findViewById(Ids.account__third_share_view__cancel).setOnClickListener(new DismissClickListener(this));
        CheckBox withNote = root.findViewById(Ids.account__third_share_view__with_note);
        withNote.setChecked(ReaderEnv.get().getPrefBoolean(PrivatePref.READING, "pref_default_share_with_create_note", false));
        withNote.setOnCheckedChangeListener(new ShareWithNoteCheckListener(this));
        initViews(root);
        inputView = reasonEdit;
    }

    protected void initViews(View rootView) {
    }

    @Override
    protected void onShow() {
        super.onShow();
        if (inputView != null) {
            inputView.post(new ShowSharePanelRunnable(this));
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (imageSession != null) {
            imageSession.close();
        }
        if (callback != null) {
            callback.onCancelled(getContext().getString(Strings.share_cancel));
            callback = null;
        }
    }

    protected void performShare() {
        submitShare();
    }

    /** Sends the share once its image is ready; the confirm button waits until it is done. */
    protected void submitShare() {
        if (sharing) {
            return;
        }
        sharing = true;
        confirmButton.setEnabled(false);
        prepareImage(this);
    }

    /** Fetches the share's image (else the shared page's cover) and hands it to imgCallback. */
    protected void prepareImage(ShareImageCallback imgCallback) {
        imageCallback = imgCallback;
        WebSession session;
        if (!TextUtils.isEmpty(imageUrl)) {
            session = new BitmapUrlSession(this, SignInServiceConfig.DEFAULT, imageUrl, this);
        } else if (!TextUtils.isEmpty(shareInfo.imageUrl)) {
            session = new CoverBitmapSession(this, SignInServiceConfig.DEFAULT, this);
        } else {
            TaskRunner.post(new BitmapFailRunnable(this, this));
            return;
        }
        loadingBitmap = true;
        imageSession = session;
        session.open();
    }

    @Override
    public void onBitmapReady(Bitmap bitmap, boolean createdNew) {
        imageCallback.onImageReady(bitmap, createdNew);
    }

    @Override
    public void onBitmapFailed(String message) {
        DkToast.makeText(getContext(), message, 0).show();
        imageCallback.onImageFailed();
    }

    @Override
    public void onImageReady(Bitmap bitmap, boolean createdNew) {
        String reason = reasonEdit == null ? "" : reasonEdit.getText().toString().trim();
        String link = TextUtils.isEmpty(shareInfo.content) ? "" : shareInfo.content;
        sharer.share(TextUtils.isEmpty(reason) ? link : (reason + " " + link).trim(), imageUrl, this);
    }

    @Override
    public void onImageFailed() {
        onShareFailed(getContext().getString(Strings.gen_bitmap_fail));
    }

    @Override
    public void onShareSucceeded() {
        popup.dismiss();
        String message = getContext().getString(Strings.share_succeed);
        if (callback != null) {
            callback.onSucceeded(message);
            callback = null;
        } else {
            DkToast.makeText(getContext(), message, 0).show();
        }
        getContentView().post(new DismissRunnable(this));
    }

    /** A failed share can be tried again: the dialog stays and confirm is enabled. */
    @Override
    public void onShareFailed(String message) {
        popup.dismiss();
        sharing = false;
        confirmButton.setEnabled(true);
        DkToast.makeText(getContext(), message, 0).show();
    }
}
