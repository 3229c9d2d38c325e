package com.evlerio.reader.domain.document;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.evlerio.kernel.DkTextRenderer;

/**
 * A text book laid out in pages of the reader's size by the text kernel.
 */
public class TextDocument extends Document {
    private final DkTextRenderer mRenderer;
    private final int mWidth;
    private final int mHeight;

    public TextDocument(String text, float textSize, int width, int height, int margin) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(51, 51, 51));
        paint.setTextSize(textSize);
        mWidth = width;
        mHeight = height;
        mRenderer = new DkTextRenderer(text, paint, width, height, margin);
    }

    @Override
    public int getPageCount() {
        return mRenderer.getPageCount();
    }

    public String getPageText(int page) {
        return mRenderer.getPageText(page);
    }

    @Override
    public int[] getPageSize(int page) {
        return new int[]{mWidth, mHeight};
    }

    @Override
    public Bitmap renderPage(int page, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(250, 246, 236));
        mRenderer.drawPage(canvas, page);
        return bitmap;
    }
}
