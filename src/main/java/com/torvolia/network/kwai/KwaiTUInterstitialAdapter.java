/*
 * Adapts the Kwai SDK's interstitial loader to the mediation layer's interstitial adapter. A load
 * reads the placement id and floor from the server extras and initialises the SDK through the
 * shared KwaiTUInitManager singleton. Only when that succeeds does it build a loader: load results
 * go to the load or bidding listeners, and show events go to mImpressListener. The loaded ad is
 * kept in interstitialAd, which isAdReady and show read, so showing works only after a successful
 * load. startBiddingRequest sets the bidding flag before loading, and destory releases the loader
 * and drops the ad.
 */
package com.torvolia.network.kwai;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.kwai.network.sdk.KwaiAdSDK;
import com.kwai.network.sdk.api.KwaiAdLoaderManager;
import com.torvolia.core.api.MediationInitCallback;
import com.torvolia.core.api.TUBiddingListener;
import com.torvolia.core.api.TUInitMediation;
import com.torvolia.interstitial.unitgroup.api.CustomInterstitialAdapter;

import java.util.Map;

import p0.a_2;

import x0.c_2;

public class KwaiTUInterstitialAdapter extends CustomInterstitialAdapter {

    /**
     * Set only in onInterstitialAdLoaded; it is null until a load succeeds and again after
     * destory.
     */
    a_2 interstitialAd;

    private String placementId;
    /**
     * Set by startBiddingRequest and never cleared in this class; it decides whether the floor is
     * sent and is passed to notifyAdLoadSuccess.
     */
    boolean bidding;
    /**
     * Read from the "bid_floor" server extra on each load; only values above zero reach the
     * request.
     */
    private double bidFloor;
    /**
     * Kept from load until destory so the SDK loader can be released.
     */
    private c_2 interstitialAdLoader;

    @Override
    public void destory() {
        // The null check keeps destory harmless when called before any load or called twice.
        if (interstitialAdLoader != null) {
            interstitialAdLoader.release();
            interstitialAdLoader = null;
        }

        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

    @Override
    public String getNetworkName() {
        return KwaiTUInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return placementId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return KwaiTUInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public boolean isAdReady() {
        // False before any successful load, after destory, or whenever the SDK ad reports it is
        // not ready.
        return interstitialAd != null && interstitialAd.isReady();
    }

    @Override
    public void loadCustomNetworkAd(final Context context, final Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        // Stored before validation, so getNetworkPlacementId reflects this request even when it
        // fails.
        placementId = TUInitMediation.getStringFromMap(serverExtras, "tagid");
        bidFloor = TUInitMediation.getDoubleFromMap(serverExtras, "bid_floor");

        // A missing or empty tag fails at once, before any SDK initialisation.
        if (TextUtils.isEmpty(placementId)) {
            notifyATLoadFail("", "tagId is null or empty.");
            return;
        }

        // The request is built only from onSuccess; an init failure becomes a load failure with an
        // empty code.
        KwaiTUInitManager.getInstance().initSDK(context, serverExtras, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                requestInterstitialAd(serverExtras);
            }

            @Override
            public void onFail(String errorMsg) {
                notifyATLoadFail("", errorMsg);
            }
        });
    }

    @Override
    public void show(Activity activity) {
        if (interstitialAd != null) {
            // Exceptions from the SDK during show are reported as a video error instead of
            // reaching the caller.
            try {
                interstitialAd.show(activity);
            } catch (Throwable th) {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdVideoError("", "show failed: " + th.getMessage());
                }
            }
        } else {
            // Showing before a successful load reports an error rather than silently doing
            // nothing.
            if (mImpressListener != null) {
                mImpressListener.onInterstitialAdVideoError("", "Interstitial Ad is not ready.");
            }
        }
    }
    @Override
    public boolean startBiddingRequest(final Context context, final Map<String, Object> serverExtras, final Map<String, Object> localExtras, final TUBiddingListener tuBiddingListener) {
        // The flag must be set before loading so requestInterstitialAd sees it; the listener
        // argument is not kept, and results arrive through mBiddingListener in
        // onInterstitialAdLoaded.
        bidding = true;
        loadCustomNetworkAd(context, serverExtras, localExtras);
        return true;
    }

    private void requestInterstitialAd(Map<String, Object> serverExtras) {
        // A null manager is reported as a load failure, so the caller still gets a callback.
        KwaiAdLoaderManager loaderManager = KwaiAdSDK.getKwaiAdLoaderManager();
        if (loaderManager != null) {
            // The load-result listener goes to the constructor and the show-event listener to the
            // chained call; each show event is forwarded only when mImpressListener is set.
            interstitialAdLoader = loaderManager.buildInterstitialAdLoader(
                    new p0.b_2.b_3(new x0.a_2<a_2>() {
                        @Override
                        public void onAdLoadStart(String placementId) {

                        }

                        @Override
                        public void onAdLoadSuccess(String placementId, a_2 ad) {
                            onInterstitialAdLoaded(ad);
                        }

                        @Override
                        public void onAdLoadFailed(String placementId, n0.c_2 error) {
                            notifyATLoadFail(String.valueOf(error.a()), error.b());
                        }
                    }).b(new q0.a_2() {
                        @Override
                        public void onAdClose() {
                            if(mImpressListener != null) {
                                mImpressListener.onInterstitialAdClose();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            if(mImpressListener != null) {
                                mImpressListener.onInterstitialAdShow();
                            }
                        }

                        @Override
                        public void onAdShowFailed(n0.c_2 adError) {
                            if(mImpressListener != null) {
                                mImpressListener.onInterstitialAdVideoError(String.valueOf(adError.a()), adError.b());
                            }
                        }

                        @Override
                        public void onAdClick() {
                            if(mImpressListener != null) {
                                mImpressListener.onInterstitialAdClicked();
                            }
                        }

                        // Play completion is not forwarded to mImpressListener.
                        @Override
                        public void onAdPlayComplete() {

                        }
                    }).a());
            // Extra parameters go into adRequest.b, and every put must come before loadAd.
            final v0.b_2 adRequest = new p0.c_2(placementId);
            // The floor price is only passed on bidding requests
            if (bidding) {
                // A floor of zero or below sends nothing; for example bid_floor 0.5 becomes
                // bidfloor "0.5" with bidfloorcur "USD".
                if (bidFloor > 0) {
                    adRequest.b.put("bidfloor", String.valueOf(bidFloor));
                    adRequest.b.put("bidfloorcur", "USD");
                }
            }
            // Runs after the floor entries, so any key it writes with the same name replaces them.
            KwaiTUInitManager.getInstance().fillRequestParams(adRequest.b, serverExtras);
            interstitialAdLoader.loadAd(adRequest);
        } else {
            notifyATLoadFail("", "Initialization failed or the SDK was not initialized, and the obtained loaderManager was empty.");
        }
    }

    /**
     * The ad is stored before notifying, so isAdReady and show already see it when the listeners
     * react.
     */
    private void onInterstitialAdLoaded(a_2 ad) {
        interstitialAd = ad;
        KwaiTUInitManager.getInstance().notifyAdLoadSuccess(bidding, ad, mLoadListener, mBiddingListener);
    }
}
