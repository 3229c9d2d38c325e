package com.evlerio.resources;

import com.evlerio.reader.R;

/**
 * The app's resource ids under the name the personal centre's code reads them by.
 */
public final class Colors {
    private Colors() {
    }

    public static final int general__shared__8bb2d2 = R.color.general__shared__8bb2d2;
    public static final int general__shared__95c5f3 = R.color.general__shared__95c5f3;
    public static final int general__shared__98d4db = R.color.general__shared__98d4db;
    public static final int general__shared__c0afd0 = R.color.general__shared__c0afd0;
    public static final int general__shared__c1d8bf = R.color.general__shared__c1d8bf;
    public static final int general__shared__e49baa = R.color.general__shared__e49baa;
    public static final int general__shared__e9e9e9 = R.color.general__shared__e9e9e9;
    public static final int general__shared__f6bc7e = R.color.general__shared__f6bc7e;
    public static final int general__shared__ffa191 = R.color.general__shared__ffa191;
    public static final int general__shared__ffffff = R.color.general__shared__ffffff;
}
