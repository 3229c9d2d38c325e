package com.evlerio.reader.common.webservices.evlerio;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.cloud.DkCloudRedeemFund;

import org.json.JSONObject;

/**
 * The redeem service: the benefit that came with a gift book, and a book's redeem fund.
 */
public class DkRedeemService extends WebService {
    public DkRedeemService(WebSession session, AccountHandle account) {
        super(session, account);
    }

    public WebResult<DkStoreRedeemBenefitInfo> queryBookBenefit(String bookUuid) throws Exception {
        JSONObject json = readJson(execute(buildRequest(false, ServiceUrls.get().getBaseUrl() + "/redeem/benefit",
                "book_id", bookUuid)));
        WebResult<DkStoreRedeemBenefitInfo> result = new WebResult<>();
        result.code = json.getInt("status");
        result.message = json.optString("msg");
        if (result.code == 0) {
            result.value = DkStoreRedeemBenefitInfo.fromJson(json.getJSONObject("data"));
        }
        return result;
    }

    public WebResult<DkCloudRedeemFund> queryRedeemFund(String bookUuid, String bookTitle) throws Exception {
        JSONObject json = readJson(execute(buildRequest(false, ServiceUrls.get().getBaseUrl() + "/redeem/fund",
                "book_id", bookUuid)));
        WebResult<DkCloudRedeemFund> result = new WebResult<>();
        result.code = json.getInt("status");
        result.message = json.optString("msg");
        if (result.code == 0) {
            result.value = new DkCloudRedeemFund(bookUuid, bookTitle, json.getJSONObject("data"));
        }
        return result;
    }
}
