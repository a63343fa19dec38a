// Stand-in for the Kwai ad SDK: a plain local replacement, no ad service behind it.
package x0;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public abstract class b_2 {
    private final q0.a_2 listener;
    /**
     * The price is read from a system property, defaulting to 1.0, not taken from an ad server
     * response as in the real SDK.
     */
    private final double price = Double.parseDouble(System.getProperty("kwai.ad.price", "1.0"));
    private final d_2 bidReporter = new d_2();
    private boolean ready = true;

    protected b_2(q0.a_2 listener) {
        this.listener = listener;
    }

    public double getPrice() {
        return price;
    }

    public d_2 getBidReporter() {
        return bidReporter;
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) {
            listener.onAdShowFailed(new n0.c_2(2001, "The ad has already been shown."));
            return;
        }
        ready = false;
        listener.onAdShow();
        onShown();
        View view = new View(activity);
        view.setBackgroundColor(Color.DKGRAY);
        view.setOnClickListener(v -> {
            ((ViewGroup) v.getParent()).removeView(v);
            listener.onAdClick();
            listener.onAdClose();
        });
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected void onShown() {
    }
}
