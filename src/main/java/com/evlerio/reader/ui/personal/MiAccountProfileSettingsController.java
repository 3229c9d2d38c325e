package com.evlerio.reader.ui.personal;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.R;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountManager;

/**
 * The signed-in Xiaomi account's profile: its account name and the name it shows.
 */
public class MiAccountProfileSettingsController extends PersonalPage {
    public MiAccountProfileSettingsController(ViewContext context) {
        super(context, R.string.personal__account_summary_view__profile);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        Account account = AccountManager.get().getAccount();
        for (String line : new String[] {account.getAccountName(), account.getProfile().getNickName()}) {
            TextView text = new TextView(context);
            text.setText(line);
            text.setTextColor(0xff000000);
            text.setPadding(20, 16, 20, 16);
            column.addView(text);
        }
        // The account's settings (sync to Evernote, the system account) open from here.
        TextView settings = new TextView(context);
        settings.setText(R.string.personal__profile__account_settings);
        settings.setTextColor(0xff1a73e8);
        settings.setPadding(20, 16, 20, 16);
        settings.setOnClickListener(new AccountSettingsClickListener(context));
        column.addView(settings);
        setBody(column);
    }
}
