/*
 * Checks both Kwai adapters by recording every listener call by name into one list, keeping the
 * last call's arguments and comparing whole sequences. The ad price is fixed at 2.5 through
 * kwai.ad.price in setUp, which makes the floor cases predictable: a floor of 0.5 or 0 passes and
 * 3 fails. All recorder proxies write the same events list and lastArgs, so lastArgs always holds
 * the latest call on any listener. The singleton init manager keeps its initialized flag across
 * adapters and tests unless a test resets it.
 */
package com.torvolia.network.kwai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class KwaiTUAdaptersTest {

    /**
     * Every recorder appends here, so the order across different listeners is kept.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Arguments of the most recent call on any recorder. A call with no arguments leaves it null,
     * since the proxy then receives null.
     */
    private Object[] lastArgs;
    private Activity activity;

    @Before
    public void setUp() {
        // The ads price themselves from this property, so 2.5 is the price every assertion below
        // relies on.
        System.setProperty("kwai.ad.price", "2.5");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void interstitialLoadsShowsAndIsDestroyed() {
        KwaiTUInterstitialAdapter adapter = new KwaiTUInterstitialAdapter();
        adapter.mLoadListener = recorder(TUCustomLoadListener.class);
        adapter.mImpressListener = recorder(CustomInterstitialEventListener.class);
        // A floor above the price is not sent on a plain load.
        adapter.loadCustomNetworkAd(activity, extras("ph1", "app1", 5), new HashMap<>());
        assertTrue(adapter.isAdReady());
        // Expected trail: load, then show, then click and close from the overlay click, then a
        // play error for the second show and another one after destory.
        showClickShowDestroyShow(adapter);
        assertEquals(Arrays.asList("onAdLoaded", "onInterstitialAdShow", "onInterstitialAdClicked", "onInterstitialAdClose",
                "onInterstitialAdVideoError", "onInterstitialAdVideoError"), events);
        // The last event is the show made after destory, and index 1 is its message.
        assertEquals("Interstitial Ad is not ready.", lastArgs[1]);
    }

    @Test
    public void rewardedVideoLoadsShowsRewardsAndIsDestroyed() {
        KwaiTURewardedVideoAdapter adapter = new KwaiTURewardedVideoAdapter();
        adapter.mLoadListener = recorder(TUCustomLoadListener.class);
        adapter.mImpressionListener = recorder(CustomRewardedVideoEventListener.class);
        adapter.loadCustomNetworkAd(activity, extras("ph2", "app1", 0), new HashMap<>());
        assertTrue(adapter.isAdReady());
        showClickShowDestroyShow(adapter);
        assertEquals(Arrays.asList("onAdLoaded", "onRewardedVideoAdPlayStart", "onRewardedVideoAdPlayEnd", "onReward",
                "onRewardedVideoAdPlayClicked", "onRewardedVideoAdClosed", "onRewardedVideoAdPlayFailed",
                "onRewardedVideoAdPlayFailed"), events);
        // Index 1 of onRewardedVideoAdPlayFailed(code, message) is the message of the show made
        // after destory.
        assertEquals("RewardVideo Ad is not ready.", lastArgs[1]);
    }

    @Test
    public void bidsReportThePriceInUsdAndTheNoticeReachesTheBidReporter() throws Exception {
        // The same fields are reused for both adapters. events is cleared per adapter, but the log
        // keeps growing, hence four reports at the end.
        for (TUBaseAdAdapter adapter : new TUBaseAdAdapter[] {new KwaiTUInterstitialAdapter(), new KwaiTURewardedVideoAdapter()}) {
            events.clear();
            adapter.mLoadListener = recorder(TUCustomLoadListener.class);
            adapter.mBiddingListener = recorder(TUBiddingListener.class);
            assertTrue(adapter.startBiddingRequest(activity, extras("ph1", "app1", "0.5"), new HashMap<>(), adapter.mBiddingListener));
            assertEquals(Arrays.asList("onBidSuccess"), events);
            // The 2.5 set in setUp arrives unchanged and boxed, so the two Double objects compare
            // equal.
            assertEquals(2.5, lastArgs[0]);
            assertEquals(TUAdConst.CURRENCY.USD, lastArgs[1]);
            TUBiddingNotice notice = (TUBiddingNotice) lastArgs[2];
            // A win and then a loss on the same notice each reach the ad's bid reporter, which
            // logs one line apiece.
            notice.notifyBidWin(2.0, 2.0, new HashMap<>());
            notice.notifyBidLoss("other", 3.0, new HashMap<>());
        }
        // Messages logged under the tag KwaiAdSDK, in order: two adapters times one win and one
        // loss gives four.
        List<String> reports = ShadowLog.getLogsForTag("KwaiAdSDK").stream().map(item -> item.msg).collect(Collectors.toList());
        assertEquals(Arrays.asList("bid win reported", "bid loss reported", "bid win reported", "bid loss reported"), reports);
    }

    @Test
    public void failuresEndTheLoadOrBid() {
        for (TUBaseAdAdapter adapter : new TUBaseAdAdapter[] {new KwaiTUInterstitialAdapter(), new KwaiTURewardedVideoAdapter()}) {
            events.clear();
            adapter.mLoadListener = recorder(TUCustomLoadListener.class);
            // Resetting the singleton makes each adapter's load run init again. Without it, an
            // earlier successful init would skip the app id check and the "appId is empty."
            // assertion would fail.
            KwaiTUInitManager.getInstance().initialized = false;
            // An empty tagid fails before init, which would fail on the empty app id.
            adapter.loadCustomNetworkAd(activity, extras("", "", 0), new HashMap<>());
            // Index 1 of onAdLoadError(code, message) is the message.
            assertEquals("tagId is null or empty.", lastArgs[1]);
            adapter.loadCustomNetworkAd(activity, extras("ph1", "", 0), new HashMap<>());
            assertEquals("appId is empty.", lastArgs[1]);
            // On a bid the floor is sent: above the price it is a no-fill for the bidding listener.
            adapter.mBiddingListener = recorder(TUBiddingListener.class);
            // A floor of 3 is above the 2.5 price. With mBiddingListener now set, the failure
            // arrives as onBidFail instead of onAdLoadError.
            adapter.startBiddingRequest(activity, extras("ph1", "app1", 3), new HashMap<>(), adapter.mBiddingListener);
            assertEquals(Arrays.asList("onAdLoadError", "onAdLoadError", "onBidFail"), events);
            // A failed bid leaves no ad ready.
            assertFalse(adapter.isAdReady());
        }
    }

    /**
     * Shows the ad, clicks the newest child of the content frame (the ad's overlay), shows again,
     * destroys, checks readiness and shows a third time. Each test then expects a play error event
     * from both later shows.
     */
    private void showClickShowDestroyShow(TUBaseAdAdapter adapter) {
        adapter.show(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).performClick();
        adapter.show(activity);
        adapter.destory();
        assertFalse(adapter.isAdReady());
        adapter.show(activity);
    }

    /**
     * bidFloor is an Object so callers can pass an int or a numeric string; it is stored without
     * conversion.
     */
    private static Map<String, Object> extras(String tagid, String appId, Object bidFloor) {
        Map<String, Object> serverExtras = new HashMap<>();
        serverExtras.put("tagid", tagid);
        serverExtras.put("app_id", appId);
        serverExtras.put("bid_floor", bidFloor);
        return serverExtras;
    }

    /**
     * Works like the example's printer but records instead of printing. The null it returns suits
     * only void listener methods.
     */
    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            events.add(method.getName());
            lastArgs = args;
            return null;
        }));
    }
}
