package com.evlerio.reader.ui.account;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.core.ui.ViewUtils;
import com.evlerio.reader.R;
import com.evlerio.reader.ui.general.BaseDialog;

/**
 * Lets the user pick the channel to share to; the pick closes the dialog and goes to the listener.
 */
public class ShareChannelDialog extends BaseDialog {
    static final String[] CHANNELS = {"weixin", "weixin_timeline", "weibo"};
    static final int[] CHANNEL_NAMES = {R.string.share__to_weixin, R.string.share__to_weixin_timeline, R.string.share__to_weibo};

    public ShareChannelDialog(Context context, ShareChannelListener listener) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        for (int i = 0; i < CHANNELS.length; i++) {
            TextView channel = new TextView(context);
            channel.setText(CHANNEL_NAMES[i]);
            channel.setGravity(Gravity.CENTER);
            channel.setOnClickListener(new ChannelClickListener(this, CHANNELS[i], listener));
            content.addView(channel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dip2px(context, 48)));
        }
        setContentView(content);
    }
}
