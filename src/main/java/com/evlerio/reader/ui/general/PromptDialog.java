package com.evlerio.reader.ui.general;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.core.app.AppDialog;
import com.evlerio.core.app.DialogResultListener;

/**
 * A dialog with a title, a prompt and two buttons; OK and No close it and call onOk or onNo.
 */
public class PromptDialog extends BaseDialog implements AppDialog {
    private final TextView mTitleView;
    private final TextView mPromptView;
    private final Button mNoButton;
    private final Button mOkButton;
    private DialogResultListener mResultListener = null;

    public PromptDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        mTitleView = new TextView(context);
        mPromptView = new TextView(context);
        LinearLayout buttons = new LinearLayout(context);
        mNoButton = new Button(context);
        mOkButton = new Button(context);
        mNoButton.setOnClickListener(new ButtonListener(false));
        mOkButton.setOnClickListener(new ButtonListener(true));
        buttons.addView(mNoButton);
        buttons.addView(mOkButton);
        content.addView(mTitleView);
        content.addView(mPromptView);
        content.addView(buttons);
        setContentView(content);
    }

    @Override
    public void setTitle(int titleId) {
        mTitleView.setText(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    /** Shows the dialog; the listener hears OK, No, or a cancel by back or an outside touch. */
    public void open(DialogResultListener listener) {
        mResultListener = listener;
        setOnCancelListener(new PromptCancelListener(this, listener));
        show();
    }

    public void setPrompt(String prompt) {
        mPromptView.setText(prompt);
    }

    public void setPrompt(int promptId) {
        mPromptView.setText(promptId);
    }

    public void setNoLabel(int labelId) {
        mNoButton.setText(labelId);
    }

    public void setOkLabel(int labelId) {
        mOkButton.setText(labelId);
    }

    protected void onOk() {
    }

    protected void onNo() {
        onCancel();
    }

    /** The No button cancels, under the label given. */
    public void setCancelLabel(int labelId) {
        setNoLabel(labelId);
    }

    protected void onCancel() {
    }

    private class ButtonListener implements View.OnClickListener {
        private final boolean mOk;

        ButtonListener(boolean ok) {
            mOk = ok;
        }

        @Override
        public void onClick(View v) {
            dismiss();
            if (mOk) {
                onOk();
                if (mResultListener != null) {
                    mResultListener.onOk(PromptDialog.this);
                }
            } else {
                onNo();
                if (mResultListener != null) {
                    mResultListener.onNo(PromptDialog.this);
                }
            }
        }
    }

    /** Adds a check box with the label above the buttons; returns its id. */
    public int addCheckBoxView(int labelId) {
        CheckBox checkBox = new CheckBox(getContext());
        checkBox.setText(labelId);
        checkBox.setId(View.generateViewId());
        LinearLayout content = (LinearLayout) getContentView();
        content.addView(checkBox, content.getChildCount() - 1);
        return checkBox.getId();
    }

    public void setChecked(int checkBoxId, boolean checked) {
        ((CheckBox) getContentView().findViewById(checkBoxId)).setChecked(checked);
    }

    public boolean isChecked(int checkBoxId) {
        return ((CheckBox) getContentView().findViewById(checkBoxId)).isChecked();
    }

    /** The activity the dialog shows over. */
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** Shows the dialog for a listener that hears OK and cancel alone; No counts as cancel. */
    public void open(com.evlerio.core.app.DialogListener listener) {
        open(new DialogListenerAdapter(listener));
    }
}
