/*
 * Keeps one shared helper for both Kwai adapters. It starts the Kwai SDK with the app_id server
 * extra, copies server extras into a request's string parameters, and sends a loaded ad to one of
 * two listeners. A bid goes to the bidding listener with its price; a plain load goes to the load
 * listener. The initialized flag is set only in the SDK's success callback, so a failed init is
 * tried again on the next call. Once the flag is set, every later call succeeds at once without
 * reading app_id.
 */
package com.torvolia.network.kwai;

import android.content.Context;

import com.kwai.network.sdk.KwaiAdSDK;
import com.torvolia.core.api.MediationInitCallback;
import com.torvolia.core.api.TUAdConst;
import com.torvolia.core.api.TUBiddingListener;
import com.torvolia.core.api.TUCustomLoadListener;
import com.torvolia.core.api.TUInitMediation;

import java.util.Map;

import n0.c_2;
import x0.b_2;

/**
 * Shared by both adapters: initialises the Kwai SDK once, fills request parameters and reports a
 * loaded ad to the load or bidding listener.
 */
public class KwaiTUInitManager {

    /**
     * Built eagerly, so its initialized flag is shared by every adapter in the process.
     */
    private static final KwaiTUInitManager INSTANCE = new KwaiTUInitManager();

    /**
     * Package-visible and never cleared in this class; the adapter test resets it directly.
     */
    boolean initialized;

    public static KwaiTUInitManager getInstance() {
        return INSTANCE;
    }

    public String getNetworkName() {
        return "Kwai";
    }

    public String getNetworkVersion() {
        return KwaiAdSDK.getSDKVersion();
    }

    public void initSDK(Context context, Map<String, Object> serverExtras, final MediationInitCallback callback) {
        // Once the SDK is up, later calls succeed at once. A failure passes on the SDK's message.
        if (initialized) {
            callback.onSuccess();
            return;
        }
        KwaiAdSDK.init(context, TUInitMediation.getStringFromMap(serverExtras, "app_id"), new n0.a_2() {
            @Override
            public void onSuccess() {
                // Set before the callback runs, so code reached from inside the callback already
                // sees the SDK as started.
                initialized = true;
                callback.onSuccess();
            }

            @Override
            public void onFail(c_2 error) {
                callback.onFail(error.b());
            }
        });
    }

    public void fillRequestParams(Map<String, String> requestParams, Map<String, Object> serverExtras) {
        // Every server extra is passed on as a string, replacing a value the adapter set.
        for (Map.Entry<String, Object> entry : serverExtras.entrySet()) {
            // A null extra becomes the text "null", and a number such as 0.5 becomes "0.5".
            requestParams.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    public void notifyAdLoadSuccess(boolean bidding, b_2 ad, TUCustomLoadListener loadListener, TUBiddingListener biddingListener) {
        // A bid reports the ad's price in US dollars with a notice bound to the ad's bid reporter.
        if (bidding) {
            // A null listener for the chosen path drops the success. The other listener is never
            // used as a fallback.
            if (biddingListener != null) {
                biddingListener.onBidSuccess(ad.getPrice(), TUAdConst.CURRENCY.USD, new KwaiTUBiddingNotice(ad.getBidReporter()));
            }
        } else if (loadListener != null) {
            loadListener.onAdLoaded();
        }
    }
}
