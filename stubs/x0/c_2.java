// Stand-in for the Kwai ad SDK: a plain local replacement, no ad service behind it.
package x0;

import java.util.function.Supplier;

public class c_2<T extends b_2> {
    private a_2<T> listener;
    private final Supplier<T> adFactory;

    public c_2(a_2<T> listener, Supplier<T> adFactory) {
        this.listener = listener;
        this.adFactory = adFactory;
    }

    /**
     * Answers at once with no network request; only the bidfloor entry is checked.
     */
    public void loadAd(v0.b_2 request) {
        if (listener == null) {
            return;
        }
        listener.onAdLoadStart(request.a);
        T ad = adFactory.get();
        String floor = request.b.get("bidfloor");
        if (floor != null && Double.parseDouble(floor) > ad.getPrice()) {
            listener.onAdLoadFailed(request.a, new n0.c_2(40003, "No fill: bid floor " + floor + " is above the price " + ad.getPrice() + "."));
        } else {
            listener.onAdLoadSuccess(request.a, ad);
        }
    }

    public void release() {
        listener = null;
    }
}
