package fm.qingting.qtsdk;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Stand-in for the QingTing SDK's carrier helper (the SDK part is not served): the SIM's operator code
 * (MCC+MNC) and the carrier it stands for.
 */
public final class IspUtils {
    private IspUtils() {
    }

    public static String getOperator(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephony == null ? null : telephony.getSimOperator();
        return operator == null ? "" : operator;
    }

    public static String getIspName(String operator) {
        switch (operator) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "ChinaMobile";
            case "46001": case "46006": case "46009":
                return "ChinaUnicom";
            case "46003": case "46005": case "46011":
                return "ChinaTelecom";
            default:
                return "unknown";
        }
    }
}
