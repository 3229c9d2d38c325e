package fm.qingting.analytics.storage;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class NumericChecker {

    /**
     * Only a full match of ASCII digits passes, so "123" is true and "12a" false. Null and empty
     * give false.
     */
    public static boolean isNumeric(String str){
        if(TextUtils.isEmpty(str))
            return false;

        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }
}
