// Stand-in for the mediation host's API: only what the Kwai adapter uses.
package com.torvolia.core.api;

public interface TUBiddingListener {
    void onBidSuccess(double price, TUAdConst.CURRENCY currency, TUBiddingNotice notice);

    void onBidFail(String errorMsg);
}
