// Stand-in for the app's native text kernel (libdkkernel), which lays out and draws a book's
// text and can't be had here: it breaks the text into lines that fit the page's width (at spaces
// where it can), into pages of the lines that fit its height, and draws a page's lines plainly.
package com.evlerio.kernel;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public final class DkTextRenderer {
    private final String mText;
    private final Paint mPaint;
    private final int mMargin;
    /** Each page's lines, as [start, end) offsets into the text. */
    private final List<List<int[]>> mPages = new ArrayList<>();

    public DkTextRenderer(String text, Paint paint, int width, int height, int margin) {
        mText = text == null ? "" : text;
        mPaint = paint;
        mMargin = margin;
        layout(Math.max(1, width - 2 * margin), Math.max(1, height - 2 * margin));
    }

    private void layout(int width, int height) {
        float lineHeight = mPaint.getFontSpacing();
        int linesPerPage = Math.max(1, (int) (height / lineHeight));
        List<int[]> page = new ArrayList<>();
        int at = 0;
        while (at < mText.length()) {
            int newline = mText.indexOf('\n', at);
            int paragraphEnd = newline < 0 ? mText.length() : newline;
            int count = at == paragraphEnd ? 0 : mPaint.breakText(mText, at, paragraphEnd, true, width, null);
            int end = at + Math.max(count, at == paragraphEnd ? 0 : 1);
            if (end < paragraphEnd) {
                int space = mText.lastIndexOf(' ', end);
                if (space > at) {
                    end = space + 1;
                }
            }
            page.add(new int[]{at, Math.min(end, paragraphEnd)});
            at = end == paragraphEnd ? paragraphEnd + 1 : end;
            if (page.size() == linesPerPage) {
                mPages.add(page);
                page = new ArrayList<>();
            }
        }
        if (!page.isEmpty() || mPages.isEmpty()) {
            mPages.add(page);
        }
    }

    public int getPageCount() {
        return mPages.size();
    }

    /** The text of the page's lines, one a line. */
    public String getPageText(int page) {
        StringBuilder text = new StringBuilder();
        for (int[] line : mPages.get(page)) {
            text.append(mText, line[0], line[1]).append('\n');
        }
        return text.toString();
    }

    public void drawPage(Canvas canvas, int page) {
        float y = mMargin - mPaint.ascent();
        for (int[] line : mPages.get(page)) {
            canvas.drawText(mText, line[0], line[1], mMargin, y, mPaint);
            y += mPaint.getFontSpacing();
        }
    }
}
