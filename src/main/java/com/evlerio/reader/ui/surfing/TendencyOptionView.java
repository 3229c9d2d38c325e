/*
 * One selectable row of UserTendencyDialog: it inflates the option layout, fills in the image,
 * title and description, and keeps a checkbox that mirrors whether its key is in the dialog's
 * selectedKeys. The row does not handle its own clicks; the dialog's listeners call toggleSelected
 * on it.
 */
package com.evlerio.reader.ui.surfing;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlerio.res.Ids;
import com.evlerio.res.Layouts;

class TendencyOptionView extends FrameLayout {
    final UserTendencyDialog dialog;
    private final CheckBox checkBox;

    public TendencyOptionView(UserTendencyDialog userTendencyDialog, Context context, int imageRes, String title, String description) {
        super(context);
        this.dialog = userTendencyDialog;
        LayoutInflater.from(getContext()).inflate(Layouts.general__choose_user_channel_view, this, true);
        ImageView imageView = (ImageView) findViewById(Ids.general__choose_user_channel_view__image);
        TextView textView = (TextView) findViewById(Ids.general__choose_user_channel_view__title);
        TextView descriptionView = (TextView) findViewById(Ids.general__choose_user_channel_view__description);
        this.checkBox = (CheckBox) findViewById(Ids.general__choose_user_channel_view__checkbox);
        imageView.setImageResource(imageRes);
        textView.setText(title);
        descriptionView.setText(description);
        // The title also serves as the accessibility description.
        setContentDescription(title);
    }

    /**
     * Flips the checkbox, adds or removes key to match the new state, then re-applies the whole
     * selection without finishing, so the prefs are updated on every tap.
     */
    public void toggleSelected(String key, String label) {
        this.checkBox.setChecked(!this.checkBox.isChecked());
        if (this.checkBox.isChecked()) {
            updateSelection(key, label, true);
        } else {
            updateSelection(key, label, false);
        }
        this.dialog.applySelection(this.dialog.selectedKeys, false);
    }

    /**
     * Since selectedKeys is a set, adding a key already present or removing an absent one changes
     * nothing.
     */
    private void updateSelection(String key, String label, boolean selected) {
        if (selected) {
            this.dialog.selectedKeys.add(key);
            UserTendencyDialog userTendencyDialog = this.dialog;
            userTendencyDialog.selectedLabels = userTendencyDialog.selectedLabels + label;
            return;
        }
        this.dialog.selectedKeys.remove(key);
    }
}
