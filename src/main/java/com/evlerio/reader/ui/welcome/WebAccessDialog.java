package com.evlerio.reader.ui.welcome;

import android.content.Context;

import com.evlerio.reader.DkApp;
import com.evlerio.reader.ui.general.PromptDialog;
import com.evlerio.res.Strings;

public final class WebAccessDialog extends PromptDialog
{
    private final int dontShowAgainId;
    
    public WebAccessDialog(final Context context) {
        super(context);
        this.setTitle(Strings.welcome__web_access_view__title);
        this.setPrompt(Strings.welcome__web_access_view__prompt);
        this.setNoLabel(Strings.welcome__web_access_view__cancel);
        this.setOkLabel(Strings.welcome__web_access_view__ok);
        this.dontShowAgainId = this.addCheckBoxView(Strings.welcome__web_access_view__dont_show_again);
        this.setChecked(this.dontShowAgainId, true);
        this.setCancelOnBack(false);
        this.setCancelOnTouchOutside(false);
    }
    
    public boolean isDontShowAgainUnchecked() {
        return !this.isChecked(this.dontShowAgainId);
    }
    
    @Override
    protected void onOk() {
        DkApp.get().setWebAccessConfirmed(true);
        if (this.isDontShowAgainUnchecked()) {
            DkApp.get().setWebAccessConfirmed(false);
        }
    }
    
    @Override
    public void onNo() {
        this.getActivity().finish();
    }
}
