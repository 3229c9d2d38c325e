package com.evlerio.reader.ui.personal;

import android.widget.TextView;

import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.R;
import com.evlerio.reader.domain.cloud.DkCloudRedeemFund;

/**
 * A book's redeem fund: the book, who paid for its copies and how many are left.
 */
public class RedeemFundController extends PersonalPage {
    public RedeemFundController(ViewContext context, DkCloudRedeemFund fund) {
        super(context, R.string.personal__redeem_fund__title);
        TextView summary = new TextView(context);
        summary.setText(context.getString(R.string.personal__redeem_fund__summary, fund.mBookTitle, fund.mCopiesLeft, fund.mSponsor));
        setBody(summary);
    }
}
