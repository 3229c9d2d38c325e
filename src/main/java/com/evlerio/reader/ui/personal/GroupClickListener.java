/*
 * Opens a BookGroupDetailPage for one second-level group when its row is clicked, unless the
 * adapter's controller is in edit mode.
 */
package com.evlerio.reader.ui.personal;

import android.view.View;

import com.evlerio.core.app.ViewContext;
import com.evlerio.core.app.ManagedContext;
import com.evlerio.reader.ui.PageStack;
import com.evlerio.reader.ui.general.expandable.ViewMode;

class GroupClickListener implements View.OnClickListener {
    final PurchasedBookGroupAdapter adapter;
    final String categoryName;
    final String groupName;

    GroupClickListener(PurchasedBookGroupAdapter adapter, String categoryName, String groupName) {
        this.adapter = adapter;
        this.categoryName = categoryName;
        this.groupName = groupName;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (this.adapter.controller.getViewMode() != ViewMode.Edit) {
            ViewContext context = ManagedContext.from(this.adapter.context);
            PageStack stack = context.queryFeature(PageStack.class);
            // The page is kept on the adapter so ApplySortedBooksTask can push newly sorted books
            // into it while it is attached. It receives the adapter's whole group tree plus the
            // category and group names as a two-part path.
            this.adapter.detailPage = new BookGroupDetailPage(context, this.adapter.group, new String[]{this.categoryName, this.groupName});
            stack.pushPageSmoothly(this.adapter.detailPage, null);
        }
    }
}
