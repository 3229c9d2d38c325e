package com.evlerio.res;

/**
 * String ids under the name the code reads them by; each equals the generated R constant.
 */
public final class Strings {
    // account
    public static final int account__merge__title = R.string.account__merge__title;
    public static final int account__merge__prompt = R.string.account__merge__prompt;
    public static final int account__merge__merge = R.string.account__merge__merge;
    public static final int account__merge__cancel = R.string.account__merge__cancel;
    public static final int account__merge__title_auto_login = R.string.account__merge__title_auto_login;
    public static final int account__merge__prompt_auto_login = R.string.account__merge__prompt_auto_login;
    public static final int account__merge__merge_auto_login = R.string.account__merge__merge_auto_login;
    public static final int account__merge__switch_auto_login = R.string.account__merge__switch_auto_login;
    public static final int account__shared__evlerio_logging_in = R.string.account__shared__evlerio_logging_in;

    private Strings() {
    }
}
