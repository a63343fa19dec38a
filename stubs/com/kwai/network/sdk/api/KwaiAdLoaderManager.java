// Stand-in for the Kwai ad SDK: a plain local replacement, no ad service behind it.
package com.kwai.network.sdk.api;

import x0.c_2;

public class KwaiAdLoaderManager {
    public c_2<p0.a_2> buildInterstitialAdLoader(p0.b_2 config) {
        return new c_2<>(config.loadListener, () -> new p0.a_2(config.adListener));
    }

    public c_2<s0.a_2> buildRewardAdLoader(s0.b_2 config) {
        return new c_2<>(config.loadListener, () -> new s0.a_2(config.adListener));
    }
}
