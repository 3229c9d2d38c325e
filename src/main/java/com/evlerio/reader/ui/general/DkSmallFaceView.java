package com.evlerio.reader.ui.general;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.evlerio.reader.domain.account.UserAccount;

/**
 * A user's small face: until faces are fetched, the first letter of the user's name on a round
 * colour.
 */
public class DkSmallFaceView extends TextView {
    public DkSmallFaceView(Context context) {
        this(context, null);
    }

    public DkSmallFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(0xffffffff);
    }

    public void setUser(UserAccount user) {
        String name = user == null ? "" : user.getAccountName();
        setText(name == null || name.isEmpty() ? "?" : name.substring(0, 1).toUpperCase());
        setBackgroundColor(0xfff35d02);
    }
}
