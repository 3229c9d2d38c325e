/*
 * Runnable that shows or clears the right-hand buttons in the store page header, and does nothing
 * while mPageHeaderView is null. When visible, it adds a button for a name at most once, tracked
 * in the controller's mRightButtons map. The button is an image button when
 * mHeaderViewRightButtonConditionMap has an entry for the name, and a text button otherwise. When
 * not visible, it removes all right buttons and resets the related controller state.
 */
package com.evlerio.reader.ui.general.web;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.evlerio.res.R;

class UpdateRightButtonsTask implements Runnable {
    final boolean visible;
    final String buttonName;
    final String bookId;
    final StorePageController controller;

    UpdateRightButtonsTask(StorePageController storePageController, boolean visible, String buttonName, String bookId) {
        this.controller = storePageController;
        this.visible = visible;
        this.buttonName = buttonName;
        this.bookId = bookId;
    }

    @Override
    public void run() {
        if (this.controller.mPageHeaderView != null) {
            if (this.visible) {
                // Empty names and names already in mRightButtons are skipped, so repeated calls
                // never stack duplicates. This also guarantees a non-null name for the switch
                // below.
                if (!(TextUtils.isEmpty(this.buttonName) || this.controller.mRightButtons.containsKey(this.buttonName))) {
                    // Default action: report the click to the page through ButtonClickListener.
                    View.OnClickListener onClickListener = new ButtonClickListener(this);
                    View buttonView;
                    if (this.controller.mHeaderViewRightButtonConditionMap.get(this.buttonName) != null) {
                        buttonView = LayoutInflater.from(this.controller.getContext()).inflate(R.layout.store__header_view__right_button_container, this.controller.mPageHeaderView, false);
                        ((ImageView) buttonView).setImageResource(((HeaderButtonCondition) this.controller.mHeaderViewRightButtonConditionMap.get(this.buttonName)).iconResId);
                        this.controller.mPageHeaderView.addRightButton(buttonView);
                        this.controller.mRightButtons.put(this.buttonName, buttonView);
                        if (((HeaderButtonCondition) this.controller.mHeaderViewRightButtonConditionMap.get(this.buttonName)).onClickListener != null) {
                            buttonView.setOnClickListener(((HeaderButtonCondition) this.controller.mHeaderViewRightButtonConditionMap.get(this.buttonName)).onClickListener);
                        } else {
                            // "FAV" / "FAVED" buttons toggle the book's wish-list state.
                            switch (this.buttonName) {
                                case "FAV":
                                case "FAVED":
                                    // mFav starts true for "FAV", so the first click adds to the
                                    // wish list, and false for "FAVED", so the first click
                                    // removes.
                                    this.controller.mFav = this.buttonName.equals("FAV");
                                    buttonView.setOnClickListener(new FavClickListener(this, buttonView));
                                    break;
                                default:
                                    buttonView.setOnClickListener(onClickListener);
                                    break;
                            }
                        }
                    } else {
                        // Names without a condition become text buttons that always report their
                        // click to the page.
                        buttonView = this.controller.mPageHeaderView.addRightTextButton(this.buttonName);
                        buttonView.setOnClickListener(onClickListener);
                        this.controller.mRightButtons.put(this.buttonName, buttonView);
                    }
                }
            } else {
                this.controller.mPageHeaderView.removeRightButtons();
                this.controller.mRightButtons.clear();
                // The drop-down dialog reference is dropped along with the buttons.
                this.controller.mDropDownDialogBox = null;
            }
        }
    }
}
