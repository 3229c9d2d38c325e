/*
 * Gathers device details for the log in its constructor: OS name, manufacturer plus model, OS
 * release, labels of installed non-system apps, carrier name and IMEI. All of these are read
 * through the SDK's stored context.
 */
package fm.qingting.qtsdk.entity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import fm.qingting.qtsdk.QTSDK;
import fm.qingting.qtsdk.IspUtils;
import fm.qingting.qtsdk.util.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

class BasicInfoLogDevice {

    final String os = "Android";

    final String model = Build.MANUFACTURER + " " + Build.MODEL;

    final String ver = Build.VERSION.RELEASE;

    ArrayList<String> app = new ArrayList<>();

    String isp;

    String imei;

    BasicInfoLogDevice() {
        // The SDK context must already be set, since it is dereferenced here.
        PackageManager packageManager = QTSDK.getContext().getPackageManager();
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        for (PackageInfo p : packages) {
            // Packages with FLAG_SYSTEM set are skipped, and the list stores display labels, not
            // package names.
            if ((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                app.add(p.applicationInfo.loadLabel(packageManager).toString());
            }
        }

        // The operator from the context is mapped to a carrier name.
        isp = IspUtils.getIspName(IspUtils.getOperator(QTSDK.getContext()));

        imei = DeviceInfo.getImei(QTSDK.getContext());
    }

}
