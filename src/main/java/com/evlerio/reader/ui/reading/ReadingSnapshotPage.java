/*
 * Controller page that shows a frozen, dimmed picture of a reading page. A view paints the page
 * background inside the source view's padding, and a half-size blurred copy of the source view at
 * 0.2 alpha lies over it. All the work happens in the constructor, so the source view's width and
 * height at that moment set the snapshot size. Back returns to the reader's home.
 */
package com.evlerio.reader.ui.reading;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ViewContext;
import com.evlerio.kernel.DkUtils;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.bitmap.BitmapUtils;
import com.evlerio.reader.domain.bookshelf.BookshelfBook;

public class ReadingSnapshotPage extends Controller {
    /**
     * Field initializers run after super(context) and before the constructor body, so the feature
     * and the book are looked up from the context that the superclass set up.
     */
    protected final ReadingFeature readingFeature = getContext().queryFeature(ReadingFeature.class);
    protected final BookshelfBook bookshelf = readingFeature.getBook();
    protected final ReadingPageView sourceView;
    protected final Drawable background;
    protected final FrameLayout container;
    protected final View scrimView;
    protected final ImageView blurredImage;

    @TargetApi(11)
    public ReadingSnapshotPage(ViewContext context, ReadingPageView sourceView) {
        super(context);
        this.sourceView = sourceView;
        this.background = this.readingFeature.getPageBackground();
        this.container = new FrameLayout(getContext());
        setContentView(this.container);
        this.scrimView = new SnapshotBackgroundView(this, getContext());
        this.blurredImage = new ImageView(getContext());
        // Draw the page at half size and blur it for the overlay.
        Bitmap bitmap = BitmapUtils.createBitmap(this.sourceView.getWidth() / 2, this.sourceView.getHeight() / 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(0.5f, 0.5f);
        this.sourceView.draw(canvas);
        DkUtils.blurBitmap(bitmap, 8);
        this.blurredImage.setImageBitmap(bitmap);
        // View.setAlpha exists only from API 11, so on older devices the blur is shown at full
        // opacity.
        if (Build.VERSION.SDK_INT >= 11) {
            this.blurredImage.setAlpha(0.2f);
        }
        this.blurredImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // The background view is added first, so the blurred image draws on top of it; -1 is
        // MATCH_PARENT in both directions.
        this.container.addView(this.scrimView, new FrameLayout.LayoutParams(-1, -1));
        this.container.addView(this.blurredImage, new FrameLayout.LayoutParams(-1, -1));
    }

    @Override
    protected boolean onBack() {
        getContext().queryFeature(ReaderFeature.class).goHome(null);
        return true;
    }
}
