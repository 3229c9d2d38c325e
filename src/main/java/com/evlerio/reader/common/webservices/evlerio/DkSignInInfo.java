package com.evlerio.reader.common.webservices.evlerio;

import java.util.ArrayList;
import java.util.List;

/**
 * The daily sign-in record: which of the 7 days of the week's round are signed (mSignStatus),
 * today's place in it (1..7), whether a lottery draw is due, and the rewards just won.
 */
public class DkSignInInfo {
    public boolean[] mSignStatus = new boolean[7];
    public int mToday = 1;
    public boolean mLottery = false;
    public List<String> mReward = new ArrayList<>();
}
