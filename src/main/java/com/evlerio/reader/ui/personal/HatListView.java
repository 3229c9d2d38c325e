package com.evlerio.reader.ui.personal;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.core.ui.ItemClickListener;
import com.evlerio.core.ui.ItemsView;
import com.evlerio.reader.R;
import com.evlerio.reader.ui.bookshelf.BookItemAdapter;
import com.evlerio.reader.ui.bookshelf.BookSelectionListener;
import com.evlerio.reader.ui.general.DkListView;
import com.evlerio.reader.ui.general.PageHeaderView;
import com.evlerio.reader.ui.general.expandable.ViewMode;

/**
 * A paged list under a header, with a "hat" (a view above the list that the page fills), a
 * "More" row while the adapter has more to load, and an edit bar: Edit, then tap items to select
 * them, Select all, Delete (which the host page confirms) and Done.
 */
public class HatListView extends LinearLayout {
    final PageHeaderView headerView;
    final LinearLayout subHeaderView;
    final HatView listView;
    final View footerView;
    final BookSelectionListener editListener;
    private final FrameLayout mHat;
    private final TextView mMoreView;
    private final TextView mEmptyView;
    private final TextView mEditButton;
    private final TextView mSelectAllButton;
    private final TextView mDeleteButton;
    BookItemAdapter mAdapter = null;

    public HatListView(Context context, BookSelectionListener listener) {
        super(context);
        setOrientation(VERTICAL);
        editListener = listener;
        headerView = new PageHeaderView(context);
        addView(headerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        subHeaderView = new LinearLayout(context);
        addView(subHeaderView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mHat = new FrameLayout(context);
        addView(mHat, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout bar = new LinearLayout(context);
        mEditButton = barButton(bar, R.string.personal__personal_view__edit, new EditToggleClickListener(this));
        mSelectAllButton = barButton(bar, R.string.personal__personal_view__select_all, new SelectAllClickListener(this));
        mDeleteButton = barButton(bar, R.string.personal__personal_view__delete, new DeleteSelectedClickListener(this));
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView = new HatView(context, this);
        listView.setOnItemClickListener(new ItemTapListener(this));
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        mEmptyView = new TextView(context);
        mEmptyView.setText(R.string.personal__personal_view__empty);
        mEmptyView.setPadding(20, 20, 20, 20);
        addView(mEmptyView);
        mMoreView = new TextView(context);
        mMoreView.setText(R.string.personal__personal_view__more);
        mMoreView.setPadding(20, 20, 20, 20);
        mMoreView.setOnClickListener(new MoreClickListener(this));
        addView(mMoreView);
        footerView = new View(context);
        addView(footerView);
        updateBars();
    }

    private TextView barButton(LinearLayout bar, int label, View.OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setText(label);
        button.setPadding(20, 16, 20, 16);
        button.setOnClickListener(listener);
        bar.addView(button);
        return button;
    }

    public void setAdapter(BookItemAdapter adapter) {
        mAdapter = adapter;
        adapter.registerObserver(new AdapterObserver(this));
        listView.setAdapter(adapter);
    }

    public BookItemAdapter getAdapter() {
        return mAdapter;
    }

    /** Loads the list from the start again. */
    public void refresh(boolean scrollToTop) {
        if (scrollToTop) {
            listView.scrollTo(0, 0);
        }
        mAdapter.refresh();
    }

    final boolean isEditing() {
        return mAdapter != null && mAdapter.getViewMode() == ViewMode.Edit;
    }

    final void updateBars() {
        boolean editing = isEditing();
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        mEditButton.setText(editing ? R.string.personal__personal_view__done : R.string.personal__personal_view__edit);
        mEditButton.setVisibility(count > 0 || editing ? VISIBLE : GONE);
        mSelectAllButton.setVisibility(editing ? VISIBLE : GONE);
        mDeleteButton.setVisibility(editing ? VISIBLE : GONE);
        mDeleteButton.setEnabled(getSelectedCount() > 0);
        mEmptyView.setVisibility(mAdapter != null && count == 0 && !mAdapter.isLoading() ? VISIBLE : GONE);
        mMoreView.setVisibility(mAdapter != null && count > 0 && mAdapter.hasMore() && !editing ? VISIBLE : GONE);
    }

    public boolean handleBack() {
        if (isEditing()) {
            endEdit();
            return true;
        }
        return false;
    }

    public void beginEdit() {
        mAdapter.setViewMode(ViewMode.Edit);
        onEnterEditMode();
        editListener.onEnterEditMode();
    }

    public void endEdit() {
        if (!isEditing()) {
            return;
        }
        mAdapter.setViewMode(ViewMode.Normal);
        onExitEditMode();
        editListener.onExitEditMode();
    }

    public void onEnterEditMode() {
    }

    public void onExitEditMode() {
    }

    public void quitEditMode() {
        endEdit();
    }

    public boolean isPullDownLocked() {
        return listView.pullDownLocked;
    }

    public void selectItem(int index, int count) {
        mAdapter.setSelected(index, true);
    }

    public void unselectItem(int index, int count) {
        mAdapter.setSelected(index, false);
    }

    public void selectItems(int start, int end) {
        for (int i = start; i <= end; i++) {
            mAdapter.setSelected(i, true);
        }
    }

    public void selectAll() {
        mAdapter.selectAll();
        editListener.refreshSelection();
    }

    public void unselectAll() {
        mAdapter.unselectAll();
    }

    public void clearSelectedItems() {
        mAdapter.unselectAll();
    }

    public int getSelectedCount() {
        return mAdapter == null ? 0 : mAdapter.getSelectedCount();
    }

    public boolean isAllSelected() {
        return mAdapter.isAllSelected();
    }

    public boolean areAllSelected() {
        return isAllSelected();
    }

    public void refreshItems() {
        mAdapter.notifyItemsChanged();
    }

    public void refreshSelectedState() {
        updateBars();
    }

    /** The list's scrolling part: its hat and pull-down settings go to the list view around it. */
    public static class HatView extends DkListView {
        final HatListView owner;
        boolean pullDownEnabled = true;
        boolean pullDownLocked = false;

        HatView(Context context, HatListView owner) {
            super(context, null);
            this.owner = owner;
        }

        public void setContentPadding(int left, int top, int right, int bottom) {
            setPadding(left, top, right, bottom);
        }

        public void setPullDownRefreshEnabled(boolean enabled) {
            pullDownEnabled = enabled;
        }

        public void setHatBodyView(View view) {
            owner.mHat.addView(view);
        }

        public void setHatBackgroundView(View view) {
            owner.mHat.addView(view, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    static class AdapterObserver extends DataSetObserver {
        final HatListView view;

        AdapterObserver(HatListView view) {
            this.view = view;
        }

        @Override
        public void onChanged() {
            view.updateBars();
        }
    }

    /** In edit mode a tap selects or unselects the item. */
    static class ItemTapListener implements ItemClickListener {
        final HatListView view;

        ItemTapListener(HatListView view) {
            this.view = view;
        }

        @Override
        public void onItemClick(ItemsView itemsView, View itemView, int index) {
            if (view.isEditing()) {
                view.mAdapter.setSelected(index, !view.mAdapter.isSelected(index));
                view.editListener.refreshSelection();
                view.updateBars();
            }
        }
    }
}
