/*
 * Weibo variant of ShareDialog. It inflates a reason editor and an image view into the dialog's
 * content area, fills in the reason and submits through ShareSubmitListener. Instead of producing
 * a bitmap, prepareImage opens the popup with a cancel listener and reports the image as ready
 * with a null bitmap. The image itself is loaded into the view with Glide when the dialog is
 * shown.
 */
package com.evlerio.reader.ui.account;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evlerio.resources.Ids;
import com.evlerio.resources.Layouts;

public class WeiboShareDialog extends ShareDialog {

    private final String shareReason;

    private ImageView shareImage;

    public WeiboShareDialog(Activity initContext, String content, String shareUri, String reason, ShareResultCallback shareCallback) {
        super(initContext, content, shareUri, shareCallback);

        shareReason = reason;

        initDialog();
    }

    @Override
    protected void initViews(View rootView) {
        FrameLayout shareContent = (FrameLayout) rootView.findViewById(Ids.account__third_share_view__share_content);

        LayoutInflater.from(getContext()).inflate(Layouts.share__share_event_to_weibo_dialog_view, shareContent, true);

        reasonEdit = (EditText) findViewById(Ids.share__share_book_to_weibo_dialog_view__share_reason_edit);
        shareImage = (ImageView) findViewById(Ids.share__share_book_to_weibo_dialog_view__image);

        reasonEdit.setText(shareReason);

        confirmButton.setOnClickListener(new ShareSubmitListener(this));
    }

    @Override
    protected void prepareImage(final ShareImageCallback imgCallback) {
        if (!popup.isShowing()) {
            popup.open(new ShareCancelListener(this));
        }
        // Weibo loads the image itself, so no bitmap is handed over
        imgCallback.onImageReady(null, false);
    }

    @Override
    public void show() {
        super.show();
        loadImage(shareImage);
    }

    protected void loadImage(ImageView imageView) {
        // Using the application context ties this Glide load to the app's lifetime rather than to
        // this dialog.
        Glide.with(getContext().getApplicationContext())
                .load(imageUrl)
                .into(imageView);
    }
}
