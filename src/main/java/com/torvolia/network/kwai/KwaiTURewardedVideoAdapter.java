/*
 * Adapts the Kwai SDK's rewarded video loader to the mediation layer's rewarded video adapter. A
 * load reads the tagid and bid_floor server extras and initialises the SDK through
 * KwaiTUInitManager. Only when that succeeds does it build a loader whose load callbacks store the
 * ad and report through notifyAdLoadSuccess. The show callbacks map start, close, click, play end,
 * failure and reward onto mImpressionListener. startBiddingRequest sets bidding before loading so
 * the floor is added, and destory releases the loader and clears the ad.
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
import com.torvolia.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;

import java.util.Map;

import s0.a_2;

import x0.c_2;

public class KwaiTURewardedVideoAdapter extends CustomRewardVideoAdapter {

    /**
     * Assigned in onAdLoadSuccess; it is null before any successful load and after destory.
     */
    a_2 rewardedAd;

    private String placementId;
    /**
     * Set by startBiddingRequest and never cleared here; it gates the floor entries and is passed
     * to notifyAdLoadSuccess.
     */
    boolean bidding;
    /**
     * Refreshed from "bid_floor" on every load; only positive values are sent.
     */
    private double bidFloor;
    /**
     * Kept until destory so the SDK loader can be released; the null check makes repeated or early
     * destory calls harmless.
     */
    private c_2 rewardedAdLoader;

    @Override
    public void destory() {
        if (rewardedAdLoader != null) {
            rewardedAdLoader.release();
            rewardedAdLoader = null;
        }

        if (rewardedAd != null) {
            rewardedAd = null;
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
        // Needs both a stored ad and the SDK reporting it ready; false before a load and after
        // destory.
        return rewardedAd != null && rewardedAd.isReady();
    }

    @Override
    public void loadCustomNetworkAd(final Context context, final Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        // Stored before the emptiness check, so getNetworkPlacementId reports this request's tag
        // even when it fails.
        placementId = TUInitMediation.getStringFromMap(serverExtras, "tagid");
        bidFloor = TUInitMediation.getDoubleFromMap(serverExtras, "bid_floor");
        // A missing or empty tag fails at once without starting SDK initialisation.
        if (TextUtils.isEmpty(placementId)) {
            notifyATLoadFail("", "tagId is null or empty.");
            return;
        }

        // The ad is requested only after initialisation succeeds; a failure is passed on as a load
        // failure with an empty code.
        KwaiTUInitManager.getInstance().initSDK(context, serverExtras, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                requestRewardedAd(serverExtras);
            }

            @Override
            public void onFail(String errorMsg) {
                notifyATLoadFail("", errorMsg);
            }
        });
    }

    @Override
    public void show(Activity activity) {
        if (rewardedAd != null) {
            // SDK exceptions during show become a play failure instead of reaching the caller.
            try {
                rewardedAd.show(activity);
            } catch (Throwable t) {
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayFailed("", "show failed: " + t.getMessage());
                }
            }
        } else {
            // Showing before a successful load reports a play failure.
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdPlayFailed("", "RewardVideo Ad is not ready.");
            }
        }
    }

    @Override
    public boolean startBiddingRequest(final Context context, final Map<String, Object> serverExtras, final Map<String, Object> localExtras, final TUBiddingListener tuBiddingListener) {
        // Must be set before loadCustomNetworkAd so requestRewardedAd adds the floor; the listener
        // argument is not stored, and results come through mBiddingListener.
        bidding = true;
        loadCustomNetworkAd(context, serverExtras, localExtras);
        return true;
    }

    private void requestRewardedAd(Map<String, Object> serverExtras) {
        // A null loader manager is reported as a load failure rather than dropping the request.
        KwaiAdLoaderManager loaderManager = KwaiAdSDK.getKwaiAdLoaderManager();
        if (loaderManager != null) {
            // The load-result listener goes to the constructor and the show-event listener to the
            // chained call; each show event is forwarded only when mImpressionListener is set.
            rewardedAdLoader = loaderManager.buildRewardAdLoader(
                    new s0.b_2.b_3(new x0.a_2<a_2>() {
                        @Override
                        public void onAdLoadStart(String placementId) {

                        }

                        @Override
                        public void onAdLoadSuccess(String placementId, a_2 kwaiAd) {
                            // Stored before notifying, so isAdReady and show already see the ad
                            // when listeners react.
                            rewardedAd = kwaiAd;
                            KwaiTUInitManager.getInstance().notifyAdLoadSuccess(bidding, kwaiAd, mLoadListener, mBiddingListener);
                        }

                        @Override
                        public void onAdLoadFailed(String placementId, n0.c_2 adError) {
                            notifyATLoadFail(String.valueOf(adError.a()), adError.b());
                        }

                    }).b(new t0.a_2() {
                        @Override
                        public void onAdShow() {
                            if(mImpressionListener != null) {
                                mImpressionListener.onRewardedVideoAdPlayStart();
                            }
                        }

                        @Override
                        public void onAdClose() {
                            if(mImpressionListener != null) {
                                mImpressionListener.onRewardedVideoAdClosed();
                            }
                        }

                        @Override
                        public void onAdShowFailed(n0.c_2 adError) {
                            if(mImpressionListener != null) {
                                mImpressionListener.onRewardedVideoAdPlayFailed(String.valueOf(adError.a()), adError.b());
                            }
                        }

                        @Override
                        public void onAdClick() {
                            if(mImpressionListener != null) {
                                mImpressionListener.onRewardedVideoAdPlayClicked();
                            }
                        }

                        @Override
                        public void onAdPlayComplete() {
                            // Play end and reward arrive as separate SDK callbacks and are
                            // forwarded independently of each other.
                            if(mImpressionListener != null) {
                                mImpressionListener.onRewardedVideoAdPlayEnd();
                            }
                        }

                        @Override
                        public void onRewardEarned() {
                            if(mImpressionListener != null) {
                                mImpressionListener.onReward();
                            }
                        }
                    }).a());
            // Parameters are added to adRequest.b, and all of them must be in place before loadAd
            // below.
            final v0.b_2 adRequest = new s0.c_2(placementId);
            // The floor price is only passed on bidding requests
            if (bidding) {
                // A floor of zero or below is omitted; for example bid_floor 1.2 becomes bidfloor
                // "1.2" with bidfloorcur "USD".
                if (bidFloor > 0) {
                    adRequest.b.put("bidfloor", String.valueOf(bidFloor));
                    adRequest.b.put("bidfloorcur", "USD");
                }
            }

            // Sent on every rewarded request, bidding or not, and written before
            // fillRequestParams, which can still override it.
            adRequest.b.put("knMediationType", "2");
            // Runs last before loading, so a same-named key it writes replaces the floor or
            // mediation entries above.
            KwaiTUInitManager.getInstance().fillRequestParams(adRequest.b, serverExtras);
            rewardedAdLoader.loadAd(adRequest);
        } else {
            notifyATLoadFail("", "Initialization failed or the SDK was not initialized, and the obtained loaderManager was empty.");
        }
    }
}
