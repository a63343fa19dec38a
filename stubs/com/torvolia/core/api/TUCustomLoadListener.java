// Stand-in for the mediation host's API: only what the Kwai adapter uses.
package com.torvolia.core.api;

public interface TUCustomLoadListener {
    void onAdLoaded();

    void onAdLoadError(String errorCode, String errorMsg);
}
