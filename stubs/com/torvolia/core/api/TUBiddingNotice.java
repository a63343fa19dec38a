// Stand-in for the mediation host's API: only what the Kwai adapter uses.
package com.torvolia.core.api;

import java.util.Map;

import org.json.JSONException;

public interface TUBiddingNotice {
    void notifyBidWin(double secondPrice, double notifyPrice, Map<String, Object> ext) throws JSONException;

    void notifyBidLoss(String winnerNetworkName, double winnerPrice, Map<String, Object> ext) throws JSONException;

    void notifyBidDisplay(boolean isWin, double secondPrice);

    TUAdConst.CURRENCY getNoticePriceCurrency();
}
