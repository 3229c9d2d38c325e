package com.evlerio.core.sys.permission;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.evlerio.core.app.PermissionHost;
import com.evlerio.reader.DkApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {
    static class Recorder implements PermissionCallback {
        final List<String> results = new ArrayList<>();

        @Override
        public void onSuccess() {
            results.add("success");
        }

        @Override
        public void onFail() {
            results.add("fail");
        }
    }

    @Test
    public void launcherAsksStartupPermissionsAndEveryQueuedCallbackHearsTheAnswer() throws Exception {
        PermissionHost host = (PermissionHost) Robolectric.buildActivity(DkApp.get().getMainActivityClass()).setup().get();
        PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertTrue(asked.requestedPermissions.length == 2);
        Recorder queued = new Recorder();
        PermissionManager.getInstance().addCallback(queued);
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED};
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertEquals("[fail]", queued.results.toString());

        // The next start asks again; a callback queued meanwhile hears the grant.
        host = (PermissionHost) Robolectric.buildActivity(DkApp.get().getMainActivityClass()).setup().get();
        asked = shadowOf(host).getLastRequestedPermission();
        Recorder again = new Recorder();
        PermissionManager.getInstance().addCallback(again);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        assertEquals("[success]", again.results.toString());
        assertTrue(PermissionManager.getInstance().isGranted());

        shadowOf(DkApp.get()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) DkApp.get().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDeviceId("860000000000001");
        assertEquals("860000000000001", DeviceIdHelper.getDeviceId());
    }

    @Test
    public void ctaModeAsksConsentForCameraAndSmsOnceAndRemembersIt() {
        PermissionHost host = (PermissionHost) Robolectric.buildActivity(DkApp.get().getMainActivityClass()).setup().get();
        DkApp.get().getSharedPreferences("app", Context.MODE_PRIVATE).edit().putBoolean("cta_mode", true).commit();
        shadowOf(DkApp.get()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.SEND_SMS);

        Recorder camera = new Recorder();
        CameraPermission.create(host).requestPermission(camera);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        clickButton(consent, 1);
        assertEquals("[success]", camera.results.toString());
        CameraPermission.create(host).requestPermission(camera);
        assertSame(consent, ShadowDialog.getLatestDialog());
        assertEquals("[success, success]", camera.results.toString());

        Recorder sms = new Recorder();
        SmsPermission.create(host).requestPermission(sms);
        Dialog smsConsent = ShadowDialog.getLatestDialog();
        assertNotSame(consent, smsConsent);
        clickButton(smsConsent, 0);
        assertEquals("[fail]", sms.results.toString());
        assertFalse(DkApp.get().isSmsPermissionConfirmed());
    }

    /** Clicks the dialog's No (0) or OK (1) button. */
    private static void clickButton(Dialog dialog, int index) {
        ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        View button = ((ViewGroup) buttons.getChildAt(2)).getChildAt(index);
        assertTrue(button instanceof Button);
        button.performClick();
    }
}
