// Stand-in for the mediation host's API: only what the Kwai adapter uses.
package com.torvolia.interstitial.unitgroup.api;

import com.torvolia.core.api.TUBaseAdAdapter;

public abstract class CustomInterstitialAdapter extends TUBaseAdAdapter {
    public CustomInterstitialEventListener mImpressListener;
}
