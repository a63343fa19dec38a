// Stand-in for the mediation host's API: only what the Kwai adapter uses.
package com.torvolia.rewardvideo.unitgroup.api;

import com.torvolia.core.api.TUBaseAdAdapter;

public abstract class CustomRewardVideoAdapter extends TUBaseAdAdapter {
    public CustomRewardedVideoEventListener mImpressionListener;
}
