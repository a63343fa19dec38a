/*
 * Runs one adapter end to end as a hand-driven demo that asserts nothing, so the printed event
 * order is the result. It builds a Robolectric activity and fills server extras from system
 * properties. It then picks the interstitial or rewarded adapter and wires every listener to a
 * proxy that prints each call. After a load or a bid it prints the adapter's identity and
 * readiness. If an ad is ready, it reports a bid win when a notice was captured, shows the ad,
 * clicks the overlay, shows again, destroys the adapter and prints readiness once more.
 */
package com.torvolia.network.kwai;

import android.app.Activity;
import android.view.ViewGroup;

import com.torvolia.core.api.TUAdConst;
import com.torvolia.core.api.TUBaseAdAdapter;
import com.torvolia.core.api.TUBiddingListener;
import com.torvolia.core.api.TUBiddingNotice;
import com.torvolia.core.api.TUCustomLoadListener;
import com.torvolia.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.torvolia.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the mediation host's part under Robolectric and prints every event. It reads
 * tagid, bid_floor, app_id, ad_type (interstitial or rewarded) and mode (load or bid) from system
 * properties; the Kwai stand-in prices its ad by kwai.ad.price.
 */
@RunWith(RobolectricTestRunner.class)
public class KwaiAdapterExample {

    /**
     * Set only by onBidSuccess below. It stays null on a plain load, which skips the win report.
     */
    private TUBiddingNotice notice;

    @Test
    public void run() throws Exception {
        // setup() drives the activity to resumed, so its content frame exists for the ad's view.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sends android.util.Log output, such as the bid report lines, to standard output.
        ShadowLog.stream = System.out;
        Map<String, Object> serverExtras = new HashMap<>();
        for (String key : new String[] {"tagid", "bid_floor", "app_id"}) {
            // A missing property becomes an empty string. The adapter test shows that an empty
            // tagid or app_id ends the load with an error, so both must be set for an ad to load.
            serverExtras.put(key, System.getProperty(key, ""));
        }
        TUBaseAdAdapter adapter;
        // Any other ad_type, including none, selects the interstitial adapter.
        if ("rewarded".equals(System.getProperty("ad_type"))) {
            KwaiTURewardedVideoAdapter rewarded = new KwaiTURewardedVideoAdapter();
            rewarded.mImpressionListener = printer(CustomRewardedVideoEventListener.class);
            adapter = rewarded;
        } else {
            KwaiTUInterstitialAdapter interstitial = new KwaiTUInterstitialAdapter();
            interstitial.mImpressListener = printer(CustomInterstitialEventListener.class);
            adapter = interstitial;
        }
        adapter.mLoadListener = printer(TUCustomLoadListener.class);
        // Any other mode, including none, does a plain load.
        if ("bid".equals(System.getProperty("mode"))) {
            adapter.mBiddingListener = new TUBiddingListener() {
                @Override
                public void onBidSuccess(double price, TUAdConst.CURRENCY currency, TUBiddingNotice biddingNotice) {
                    System.out.println("onBidSuccess " + price + " " + currency);
                    notice = biddingNotice;
                }

                @Override
                public void onBidFail(String errorMsg) {
                    System.out.println("onBidFail " + errorMsg);
                }
            };
            adapter.startBiddingRequest(activity, serverExtras, new HashMap<>(), adapter.mBiddingListener);
        } else {
            adapter.loadCustomNetworkAd(activity, serverExtras, new HashMap<>());
        }
        // Readiness is read before anything is shown, so a failed load or bid prints false and
        // skips the show sequence.
        System.out.println(adapter.getNetworkName() + " SDK " + adapter.getNetworkSDKVersion() + ", placement " + adapter.getNetworkPlacementId() + ", ready " + adapter.isAdReady());
        if (adapter.isAdReady()) {
            if (notice != null) {
                // Reports a win with both prices 0 before the ad is shown. The notice passes this
                // on to the ad's bid reporter.
                notice.notifyBidWin(0, 0, new HashMap<>());
            }
            adapter.show(activity);
            ViewGroup content = activity.findViewById(android.R.id.content);
            // Clicks the last view added to the content frame, which is the ad's overlay; the
            // click fires click and then close.
            content.getChildAt(content.getChildCount() - 1).performClick();
            // Shows the same ad a second time. The adapter test expects a play error event here
            // rather than a new show.
            adapter.show(activity);
            adapter.destory();
            // The adapter test expects false here.
            System.out.println("after destory, ready " + adapter.isAdReady());
        }
    }

    /**
     * Proxies any listener interface, printing the method name and arguments and returning null.
     * That suits only void methods: a method with a primitive return type would throw on the null.
     */
    private static <T> T printer(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            System.out.println(method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
            return null;
        }));
    }
}
