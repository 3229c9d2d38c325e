package com.evlerio.reader.ui.bookshelf;

import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.core.ui.ViewUtils;
import com.evlerio.reader.DkPublic;
import com.evlerio.reader.ui.general.FlipperAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The import page's one page: the book files in the device's Download folder, each tapped to be
 * selected for import or not; the view holds it as its tag.
 */
class FileExplorerFlipperAdapter extends FlipperAdapter {
    final List<ImportedFileInfo> files = new ArrayList<>();

    FileExplorerFlipperAdapter(FileExplorerFlipperView view) {
        view.setTag(this);
        LinkedHashMap<String, Integer> books = new LinkedHashMap<>();
        DkPublic.getBookListFromStorage(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), books);
        for (String path : books.keySet()) {
            File file = new File(path);
            ImportedFileInfo info = new ImportedFileInfo(file.getName(), path, file.length());
            info.setStatus(ImportedFileInfo.FileStatus.UNSELECTED);
            files.add(info);
        }
    }

    List<File> getSelectedFiles() {
        List<File> selected = new ArrayList<>();
        for (ImportedFileInfo info : files) {
            if (info.getStatus() == ImportedFileInfo.FileStatus.SELECTED) {
                selected.add(new File(info.getPath()));
            }
        }
        return selected;
    }

    void setImported(List<File> imported) {
        for (ImportedFileInfo info : files) {
            if (imported.contains(new File(info.getPath()))) {
                info.setStatus(ImportedFileInfo.FileStatus.IMPORTED);
            }
        }
        notifyItemsChanged();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public Object getItem(int index) {
        return files;
    }

    @Override
    public View getItemView(int index, View convertView, ViewGroup parent) {
        LinearLayout page = new LinearLayout(parent.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        int padding = ViewUtils.dip2px(parent.getContext(), 12);
        for (ImportedFileInfo info : files) {
            TextView row = new TextView(parent.getContext());
            row.setText(info.getName());
            row.setPadding(padding, padding, padding, padding);
            row.setTextColor(info.getStatus() == ImportedFileInfo.FileStatus.IMPORTED ? Color.GRAY : Color.rgb(51, 51, 51));
            row.setBackgroundColor(info.getStatus() == ImportedFileInfo.FileStatus.SELECTED ? Color.rgb(255, 228, 196) : Color.TRANSPARENT);
            row.setOnClickListener(new FileSelectListener(this, info));
            page.addView(row);
        }
        return page;
    }
}
