// Stand-in for the mediation host's API: only what the Kwai adapter uses.
package com.torvolia.core.api;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public abstract class TUBaseAdAdapter {
    public TUCustomLoadListener mLoadListener;
    public TUBiddingListener mBiddingListener;

    public abstract void destory();

    public abstract String getNetworkName();

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkSDKVersion();

    public abstract boolean isAdReady();

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras);

    public abstract boolean startBiddingRequest(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, TUBiddingListener biddingListener);

    public abstract void show(Activity activity);

    public void notifyATLoadFail(String errorCode, String errorMsg) {
        // The host sets mBiddingListener only for a bid.
        if (mBiddingListener != null) {
            mBiddingListener.onBidFail(errorMsg);
        } else if (mLoadListener != null) {
            mLoadListener.onAdLoadError(errorCode, errorMsg);
        }
    }
}
