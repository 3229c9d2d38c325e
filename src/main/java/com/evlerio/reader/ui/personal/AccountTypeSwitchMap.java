/*
 * Maps each AccountType constant's ordinal to a case number from 1 to 4, for code that switches on
 * an account type. Each entry is set in its own try block, so a constant missing at runtime only
 * leaves its slot at 0 and does not stop class initialization.
 */
package com.evlerio.reader.ui.personal;

import com.evlerio.reader.domain.account.AccountType;

class AccountTypeSwitchMap {
    static final int[] $SwitchMap$com$evlerio$reader$domain$account$AccountType;

    static {
        // The array is sized by the current constant count, so every ordinal can index it, and a
        // constant without a mapping reads 0.
        $SwitchMap$com$evlerio$reader$domain$account$AccountType = new int[AccountType.values().length];
        try {
            AccountTypeSwitchMap.$SwitchMap$com$evlerio$reader$domain$account$AccountType[AccountType.XIAO_MI.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {
        }
        try {
            AccountTypeSwitchMap.$SwitchMap$com$evlerio$reader$domain$account$AccountType[AccountType.XIAOMI_GUEST.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {
        }
        try {
            AccountTypeSwitchMap.$SwitchMap$com$evlerio$reader$domain$account$AccountType[AccountType.ANONYMOUS.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) {
        }
        try {
            AccountTypeSwitchMap.$SwitchMap$com$evlerio$reader$domain$account$AccountType[AccountType.NONE.ordinal()] = 4;
        }
        catch (NoSuchFieldError e) {
        }
    }
}
