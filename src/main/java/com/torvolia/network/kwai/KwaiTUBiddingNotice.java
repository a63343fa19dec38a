/*
 * Forwards bid outcomes to the reporter given at construction: a loss calls sendBidLose, a win
 * calls sendBidWin, and both are skipped when the reporter is null. Winner prices and ext maps are
 * not used, display notices do nothing, and notice prices are in USD.
 */
package com.torvolia.network.kwai;

import com.torvolia.core.api.TUAdConst;
import com.torvolia.core.api.TUBiddingNotice;

import java.util.Map;

import org.json.JSONException;

import x0.d_2;

public class KwaiTUBiddingNotice implements TUBiddingNotice {

    private d_2 bidReporter;

    public KwaiTUBiddingNotice(d_2 bidReporter) {
        this.bidReporter = bidReporter;
    }

    @Override
    public void notifyBidLoss(String winnerNetworkName, double winnerPrice, Map<String, Object> ext) throws JSONException {
        if (bidReporter != null) {
            bidReporter.sendBidLose();
        }
    }

    @Override
    public void notifyBidWin(double secondPrice, double notifyPrice, Map<String, Object> ext) throws JSONException {
        if (bidReporter != null) {
            bidReporter.sendBidWin();
        }
    }

    @Override
    public void notifyBidDisplay(boolean isWin, double secondPrice) {
    }

    @Override
    public TUAdConst.CURRENCY getNoticePriceCurrency() {
        // USD matches the "bidfloorcur" value the Kwai adapters send with their floor prices.
        return TUAdConst.CURRENCY.USD;
    }
}
