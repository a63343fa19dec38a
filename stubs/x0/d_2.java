// Stand-in for the Kwai ad SDK: a plain local replacement, no ad service behind it.
package x0;

import android.util.Log;

public class d_2 {
    /**
     * Logs only; nothing is sent.
     */
    public void sendBidWin() {
        Log.i("KwaiAdSDK", "bid win reported");
    }

    public void sendBidLose() {
        Log.i("KwaiAdSDK", "bid loss reported");
    }
}
