package com.evlerio.reader;

import android.os.Bundle;
import android.widget.TextView;

import com.evlerio.core.app.PermissionHost;
import com.evlerio.core.sys.permission.PermissionManager;

/**
 * The launcher activity: the app's main window.
 */
public class DkMainActivity extends PermissionHost {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.app_name);
        setContentView(title);
        PermissionManager.getInstance().requestPermissions(this, new StartupPermissionCallback());
    }
}
