/*
 * Collects user fields for the log from the user center's cached user info: id, gender and a
 * birth-decade string. The fav list is never filled here.
 */
package fm.qingting.qtsdk.entity;

import fm.qingting.qtsdk.api.QTUserCenter;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class BasicInfoLogUser {

    String qtId;

    ArrayList<String> fav = new ArrayList<>();

    String sex;

    String gen;

    BasicInfoLogUser() {
        final UserInfo userInfo = QTUserCenter.userInfo;
        // Without cached info, qtId and gen stay null.
        if(userInfo != null) {
            qtId = userInfo.getUserId();
            sex = userInfo.getGender();
            String birthday = userInfo.getBirthday();
            if (birthday != null) {
                Pattern pattern = Pattern.compile("");
                Matcher matcher = pattern.matcher(birthday);
                if (matcher.find()) {
                    //只保留出生年代
                    int year = Integer.parseInt(matcher.group(1));
                    // Years before 1950 all map to "50". Other years give their decade as the last
                    // two digits minus the last digit: 1987 gives 87 - 7 = 80, and 2003 gives 3 -
                    // 3 = 0.
                    if (year < 1950) {
                        gen = "50";
                    } else {
                        gen = String.valueOf((year % 100)-(year % 10));
                    }
                }
            }
        }
        if(!"".equals(sex) && !"".equals(sex))
            sex = "";
    }

}
