package com.evlerio.reader.ui.bookshelf;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.core.app.ViewContext;
import com.evlerio.core.ui.ViewUtils;
import com.evlerio.reader.R;

/**
 * Import local books: the book files of the device, of which the selected ones are put on the shelf.
 */
public class ImportLocalPage extends BookshelfMenuPageBase {
    final FileExplorerFlipperView explorer;
    final BookshelfView shelf;

    public ImportLocalPage(ViewContext context) {
        super(context);
        shelf = context.queryFeature(BookshelfView.class);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText(R.string.bookshelf__import_local_page__title);
        title.setTextSize(18);
        int padding = ViewUtils.dip2px(context, 12);
        title.setPadding(padding, padding, padding, padding);
        content.addView(title);
        explorer = new FileExplorerFlipperView(context);
        content.addView(explorer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        Button importButton = new Button(context);
        importButton.setText(R.string.bookshelf__import_local_page__import);
        importButton.setOnClickListener(new ImportFilesClickListener(this));
        content.addView(importButton);
        setContentView(content);
    }

    FileExplorerFlipperAdapter getAdapter() {
        return (FileExplorerFlipperAdapter) explorer.getTag();
    }
}
