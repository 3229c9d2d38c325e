package com.evlerio.resources;

import com.evlerio.reader.R;

/**
 * The app's layout ids under the name the code reads them by.
 */
public final class Layouts {
    private Layouts() {
    }

    public static final int account__third_share_view = R.layout.account__third_share_view;
    public static final int share__share_event_to_weibo_dialog_view = R.layout.share__share_event_to_weibo_dialog_view;
}
