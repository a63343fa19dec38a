// Stand-in for the Kwai ad SDK: a plain local replacement, no ad service behind it.
package com.kwai.network.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.kwai.network.sdk.api.KwaiAdLoaderManager;

public class KwaiAdSDK {
    private static KwaiAdLoaderManager loaderManager;

    public static void init(Context context, String appId, n0.a_2 callback) {
        if (TextUtils.isEmpty(appId)) {
            callback.onFail(new n0.c_2(1001, "appId is empty."));
            return;
        }
        loaderManager = new KwaiAdLoaderManager();
        callback.onSuccess();
    }

    /**
     * A fixed text, unlike the real SDK, which reports its own version.
     */
    public static String getSDKVersion() {
        return "1.0.0-standin";
    }

    public static KwaiAdLoaderManager getKwaiAdLoaderManager() {
        return loaderManager;
    }
}
