/*
 * Finds the services on the device that handle a fixed monitor action, turns each match into an
 * explicit intent, and starts it with a source tag and a reply action. A broadcast receiver
 * registered for that reply action listens for answers, so registerWakeReceiver should run before
 * startMonitor. The receiver, the state flag and the session id are static fields, so every
 * instance shares them. searchMonitor separately lists the broadcast receivers that handle a
 * wake-up action.
 */
package fm.qingting.agent.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class WakeMonitorManager {


    private static final String TAG = WakeMonitorManager.class.getSimpleName();

    /**
     * Created once and then reused; unregisterWakeReceiver does not clear it, so a later
     * registration reuses the same object.
     */
    private static WakeMonitorReceiver wakeReceiver;
    /**
     * Changed only through setState and read through getState; nothing in this class sets it by
     * itself.
     */
    private static boolean state = false;

    WakeMonitorManager(){

    }

    public static WakeMonitorManager getInstance() {
        return WakeMonitorManagerHolder.INSTANCE;
    }

    public void registerWakeReceiver(Context context) {
        Logger.log(TAG, "registerWakeReceiver");
        if (wakeReceiver == null) {
            wakeReceiver = new WakeMonitorReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("fm.qingting.analytics.WAKE_IDMAPPING");
        // The monitor apps answer from their own processes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 a receiver registered at runtime for non-system broadcasts must declare
            // whether it is exported, and RECEIVER_EXPORTED allows other apps to deliver to it.
            context.registerReceiver(wakeReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(wakeReceiver, filter);
        }
    }

    public void startMonitor(Context context, String source) {
        Logger.log(TAG, "startMonitor");
        List<Intent> list = getExplicitIntents(context);
        // If no service matches, the list is empty and nothing is started.
        for (Intent intent : list) {
            intent.putExtra("HMT_SOURCE", source);
            intent.putExtra("HMT_ACTION", "fm.qingting.analytics.WAKE_IDMAPPING");
            // From API 26 a background app cannot use startService, and a service started this way
            // must call startForeground soon after starting.
            if(Build.VERSION.SDK_INT  >=  Build.VERSION_CODES.O){
                context.startForegroundService(intent);
            }else {
                context.startService(intent);
            }
        }
    }

    public void setState(boolean  state){
        WakeMonitorManager.state=state;
    }

    public void unregisterWakeReceiver(Context context) {
        Logger.log(TAG, "unRegisterWakeReceiver");
        if (null != wakeReceiver) context.unregisterReceiver(wakeReceiver);
    }

    public boolean getState(){
        Logger.log(TAG, "getState = "+state);
        return state;
    }


    public ArrayList<Intent> getExplicitIntents(Context context) {
        Logger.log(TAG, "getExplicitIntent");
        // This implicit intent is only a query template, because service intents must be explicit
        // since Android 5.
        Intent implicitIntent = new Intent();
        implicitIntent.setAction("cn.com.iresearch.phonemonitor.library.action.MonitorService");
        implicitIntent.addCategory(Intent.CATEGORY_DEFAULT);
        ArrayList<Intent> explicitIntents = new ArrayList<>();
        PackageManager pkgManager = context.getPackageManager();
        if (pkgManager != null) {
            List<ResolveInfo> resInfos = pkgManager.queryIntentServices(implicitIntent, 0);
            if (resInfos != null) {
                for (ResolveInfo resolveInfo : resInfos) {
                    String pkgName = resolveInfo.serviceInfo.packageName;
                    String className = resolveInfo.serviceInfo.name;
                    ComponentName componentName = new ComponentName(pkgName, className);
                    // The copy keeps the action and category, so each target service receives the
                    // same action it was matched on.
                    Intent explicitIntent = new Intent(implicitIntent);
                    explicitIntent.setComponent(componentName);
                    explicitIntents.add(explicitIntent);
                }
            }
        }

        return explicitIntents;
    }

    private static String sessionId;

    public void generateSessionId(){
        SecureRandom random = new SecureRandom();
        // Draws 64 random bits as a non-negative number and writes them in hex without leading
        // zeros, so a value of 255 gives "ff" and the result is at most 16 characters.
        sessionId = new BigInteger(64, random).toString(16);
    }

    /**
     * Returns null until generateSessionId has been called.
     */
    public String getSessionId(){
        return sessionId;
    }

    public List<ResolveInfo> searchMonitor(Context ctx) {
        Logger.log(TAG, "searchMonitor");
        Intent implicitIntent = new Intent();
        implicitIntent.setAction("cn.com.iresearch.phonemonitor.library.action.WAKE_UP");
        implicitIntent.addCategory(Intent.CATEGORY_DEFAULT);
        // MATCH_ALL asks the platform not to filter the results it returns.
        List<ResolveInfo> list = ctx.getPackageManager().queryBroadcastReceivers(implicitIntent, PackageManager.MATCH_ALL);
        Logger.log(TAG, "searchMonitor list = "+(list==null?0:list.size()));
        // A null result is replaced with an empty list, so callers can iterate without a null
        // check.
        if(null == list) list = new ArrayList<>();
        return list;
    }

}
