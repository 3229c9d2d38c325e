package com.evlerio.reader.ui.bookshelf;

import android.view.View;

/**
 * A tap on a file of the import page selects it, or unselects it; an imported file stays as it is.
 */
class FileSelectListener implements View.OnClickListener {
    final FileExplorerFlipperAdapter adapter;
    final ImportedFileInfo info;

    FileSelectListener(FileExplorerFlipperAdapter adapter, ImportedFileInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        if (info.getStatus() == ImportedFileInfo.FileStatus.UNSELECTED) {
            info.setStatus(ImportedFileInfo.FileStatus.SELECTED);
        } else if (info.getStatus() == ImportedFileInfo.FileStatus.SELECTED) {
            info.setStatus(ImportedFileInfo.FileStatus.UNSELECTED);
        }
        adapter.notifyItemsChanged();
    }
}
