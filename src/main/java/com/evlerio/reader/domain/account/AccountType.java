package com.evlerio.reader.domain.account;

public enum AccountType {
    NONE, ANONYMOUS, XIAO_MI, XIAOMI_GUEST
}
