package com.evlerio.reader.ui.reading;

import android.content.Context;

/**
 * The view of one document page in the reading view; a column of them in vertical paging keeps
 * each at the page's proportions.
 */
class DocPageView extends PageContentView {
    boolean column = false;

    DocPageView(Context context, PageDrawable drawable) {
        super(context, drawable);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int[] size = getPageDrawable().document.getPageSize(getPageDrawable().page);
        if (!column || size[0] <= 0) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthSpec);
        setMeasuredDimension(width, width * size[1] / size[0]);
    }
}
